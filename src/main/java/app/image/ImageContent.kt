/*
 * Draws an image painter filling its bounds, cropped and scaled about its center, and can add a
 * pulsing black layer over it. Content emits the image box and the overlay box as siblings, so the
 * parent layout decides how they stack. In RippleImage both end up inside a Box, where the overlay
 * covers the image.
 */
package app.image

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter

class ImageContent(
    private val hasBorder: Boolean,
    private val isLoading: Boolean,
    private val scale: Float,
    private val painter: AsyncImagePainter,
) {
    @Composable
    fun Content() {
        // clipToBounds keeps a scale above 1 from drawing outside the box; graphicsLayer scales
        // about the layer center by default.
        Box(modifier = Modifier.fillMaxSize().clipToBounds()) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    },
                contentScale = ContentScale.Crop,
            )
        }
        if (hasBorder && !isLoading) {
            Box(modifier = Modifier.fillMaxSize().loadingOverlay())
        }
    }
}

// Pulsing dim layer drawn on top of the image.
private fun Modifier.loadingOverlay(): Modifier = composed {
    // The alpha runs from 0.1 to 0.4 over 800 ms and back again, so one full pulse takes 1.6 s.
    // composed gives each use of the modifier its own transition.
    val transition = rememberInfiniteTransition()
    val alpha by transition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
    )
    background(Color.Black.copy(alpha = alpha))
}
