/*
 * Draws one slot of a Material 3 carousel over a list of memories, given the carousel's item scope
 * and the slot index. An index inside the list gives a 175dp card that can be tapped: the memory's
 * first photo, cropped to fill, under a dark gradient, with the caption at the bottom start. A tap
 * sends that memory to the click callback. The slot one past the end shows a shimmering
 * placeholder of the same height, but only when the add flag is set. Any other index draws
 * nothing.
 */
package app.gallery5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.gallery4.GalleryMemoryDomainModel
import coil3.compose.AsyncImage
import modifiers.shimmer
import modifiers.baseImageModifier
import overlay.OverlayTheme
import theme.LocalAppShapes
import theme.LocalAppSpacing

/**
 * The memories, click callback and add flag decide what each slot shows; contentState is handed
 * unchanged to MemoryCaption for every card.
 */
class CarouselItemContent(private val items: List<GalleryMemoryDomainModel>, private val onItemClick: (
    GalleryMemoryDomainModel
) -> Unit, private val showAddButton: Boolean, private val contentState: Density) {
    // Item content of a HorizontalMultiBrowseCarousel; the slot after the last memory may hold a placeholder.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        scope: CarouselItemScope,
        index: Int
    ) {
        with(scope) {
            // This bound check keeps items[index] in range. For example, with 3 memories, indices
            // 0 to 2 are cards, and index 3 is the placeholder only if showAddButton is true.
            if (index < items.size) {
                val memory = items[index]
                // The image model is the memory's first photo, remembered per photo list so it is
                // recomputed only when that value changes.
                val imageUrl = remember(memory.photos) { memory.photos.firstOrNull()?.uri }
                // The height is fixed, and the carousel decides the width; maskClip comes from the
                // carousel item scope and clips the card to the large theme shape.
                Box(
                    modifier = Modifier
                        .height(175.dp)
                        .maskClip(LocalAppShapes.current.large)
                        .clickable {
                            onItemClick(memory)
                        }
                ) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = baseImageModifier().fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Declared after the image, so it is drawn on top of it, fading from clear at
                    // the top to 80% black at the bottom, where the caption sits.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))
                                )
                            )
                    )
                    // Aligned to the bottom-start corner of the card and padded by the large
                    // spacing, so the caption sits over the darkest part of the gradient.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .padding(LocalAppSpacing.current.large)
                    ) {
                        OverlayTheme {
                            MemoryCaption(scope, memory, contentState)
                        }
                    }
                }
            } else if (showAddButton && index == items.size) {
                // Shimmer is applied before the mask clip and uses the same shape and height as a
                // card, so the placeholder lines up with real memories in the carousel.
                Box(
                    modifier = Modifier
                        .height(175.dp)
                        .fillMaxWidth()
                        .shimmer(LocalAppShapes.current.large)
                        .maskClip(LocalAppShapes.current.large)
                )
            }
        }
    }
}
