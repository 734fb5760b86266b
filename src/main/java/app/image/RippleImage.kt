/*
 * Shows a positioned image with an optional rotating halo behind it, a one-shot shader ripple over
 * it, and a fading step panel. RippleImage draws the halo, then ProcessedImage, which loads the
 * image through Coil. On API 33 and later ProcessedImage wraps ImageContent in drawRippleBox. When
 * playRipple becomes true, drawRippleBox animates a progress value into the ripple shader and
 * calls onRippleFinished when that animation ends or is cancelled.
 */
package app.image

import android.graphics.RenderEffect
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.imagestate.ImageState
import app.shader.createRippleShader
import app.theme.LocalAppDimensions
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.size.Size
import coil3.transform.Transformation

@Composable
// The JVM names (loadImage, drawHalo, drawRipple, drawBoostSteps) are those that the restart lambdas ChipRenderer,
// SpacerRenderer, BorderRenderer and TabRowRenderer call.
@JvmName("loadImage")
fun ProcessedImage(
    imageUri: String,
    width: Int,
    height: Int,
    paddingFraction: Float,
    useOriginalSize: Boolean,
    imageTransformations: List<Transformation>,
    showOverlay: Boolean,
    playRipple: Boolean,
    onRippleFinished: () -> Unit,
) {
    // With useOriginalSize the request asks for the given width and height; otherwise it asks for
    // a fixed 1600 by 1600 target.
    val requestSize = if (useOriginalSize) Size(width, height) else Size(1600, 1600)
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUri)
        .size(requestSize)
        .transformations(imageTransformations)
        .allowHardware(false)
        .build()
    val painter = rememberAsyncImagePainter(request)
    // Enlarges the image so the padded border on each side is cropped away.
    val scale = if (paddingFraction > 0f) 1f / (1f - 2f * paddingFraction) else 1f
    // With paddingFraction 0.1 the scale is 1 / (1 - 0.2) = 1.25, and paddingFraction must stay
    // below 0.5 for the scale to be positive. playRipple is passed on as ImageContent's isLoading.
    val content: @Composable () -> Unit = {
        ImageContent(showOverlay, playRipple, scale, painter).Content()
    }
    // The ripple shader needs RuntimeShader (API 33); older devices finish at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        drawRippleBox(
            isLoading = playRipple,
            onClose = onRippleFinished,
            content = content,
        )
    } else {
        content()
        // This runs during composition, so onRippleFinished is called on every composition while
        // playRipple stays true.
        if (playRipple) {
            onRippleFinished()
        }
    }
}

@Composable
@JvmName("drawHalo")
fun RotatingHalo(
    progress: Float,
    rotating: Boolean = true,
) {
    // One turn takes 4000 ms at a constant rate and then restarts at 0, so after 1000 ms the angle
    // is 90 degrees. With rotating false the halo stays fixed at 0.
    val angle = if (rotating) {
        val transition = rememberInfiniteTransition(label = "halo_rotation")
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                tween(4000, easing = LinearEasing),
                RepeatMode.Restart,
            ),
            label = "halo_angle",
        ).value
    } else {
        0f
    }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // progress becomes the layer alpha, so 0 hides the halo and 1 shows it fully.
                rotationZ = angle
                alpha = progress
            },
    ) {
        // The sweep gradient fades from transparent to white and back around the circle, which
        // gives one bright arc that the layer rotation turns.
        drawCircle(
            brush = Brush.sweepGradient(listOf(Color.Transparent, Color.White, Color.Transparent)),
            style = Stroke(width = 4.dp.toPx()),
        )
    }
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun drawRippleBox(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // These states are read inside the graphicsLayer block, so changes reach the shader uniforms
    // through the layer without recomposing the content. Width and height hold 1 until
    // onSizeChanged reports a size.
    val rippleProgress = remember { mutableFloatStateOf(0f) }
    val contentWidth = remember { mutableFloatStateOf(1f) }
    val contentHeight = remember { mutableFloatStateOf(1f) }
    var rippleVisible by remember { mutableStateOf(false) }

    // A change to isLoading cancels a running effect. The ripple is then still hidden and
    // onClose still runs.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            rippleVisible = true
            try {
                // animate runs from 0 to 1 with its default spring spec and writes each frame's
                // value into rippleProgress.
                animate(0f, 1f) { value, _ -> rippleProgress.floatValue = value }
            } finally {
                rippleVisible = false
                onClose()
            }
        }
    }

    // rippleAlpha is read only in the condition below, where it keeps the shader effect applied
    // for up to 300 ms after rippleVisible turns false.
    val rippleAlpha by animateFloatAsState(
        targetValue = if (rippleVisible) 1f else 0f,
        animationSpec = tween(300, easing = LinearEasing),
        label = "ripple_alpha",
    )
    // A single RuntimeShader is kept while this composable stays in composition, and its uniforms
    // are overwritten on every layer draw.
    val shader = remember { createRippleShader() }

    // Outside a ripple the plain modifier is used, so size tracking and the render effect are
    // removed and the content draws without the shader.
    val boxModifier = if (rippleVisible || rippleAlpha > 0f) {
        modifier
            .clipToBounds()
            .onSizeChanged {
                contentWidth.floatValue = it.width.toFloat()
                contentHeight.floatValue = it.height.toFloat()
            }
            .graphicsLayer {
                // These uniform names must match those declared by the shader from
                // createRippleShader. "content" names the shader input that receives the layer's
                // own rendering.
                shader.setFloatUniform("width", contentWidth.floatValue)
                shader.setFloatUniform("height", contentHeight.floatValue)
                shader.setFloatUniform("progress", rippleProgress.floatValue)
                renderEffect = RenderEffect
                    .createRuntimeShaderEffect(shader, "content")
                    .asComposeRenderEffect()
            }
    } else {
        modifier
    }

    Box(modifier = boxModifier) {
        content()
    }
}

@Composable
@JvmName("drawRipple")
fun RippleImage(
    offsetX: Dp,
    offsetY: Dp,
    width: Dp,
    height: Dp,
    showHalo: Boolean,
    haloProgress: Float,
    imageState: ImageState,
    showOverlay: Boolean,
    playRipple: Boolean,
    onRippleFinished: () -> Unit,
) {
    Box(modifier = Modifier.offset(offsetX, offsetY).size(width, height)) {
        // The halo stays while haloProgress is above 0, even after showHalo turns false, so it can
        // fade out. It is drawn first, so the image sits on top of it.
        if (showHalo || haloProgress > 0f) {
            RotatingHalo(progress = haloProgress)
        }
        // Entries of imageState.transformations that are not Coil Transformations are dropped
        // before the request is built.
        ProcessedImage(
            imageUri = imageState.imageUri,
            width = imageState.width,
            height = imageState.height,
            paddingFraction = imageState.paddingFraction,
            useOriginalSize = imageState.useOriginalSize,
            imageTransformations = imageState.transformations.filterIsInstance<Transformation>(),
            showOverlay = showOverlay,
            playRipple = playRipple,
            onRippleFinished = onRippleFinished,
        )
    }
}

@Composable
@JvmName("drawBoostSteps")
fun AnimatedRipple(
    visible: Boolean,
    stepIndex: Int,
    steps: List<String>,
    progress: Float,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val dimensions = LocalAppDimensions.current
    // On exit the panel fades and slides down by its full height, both over 300 ms, while on entry
    // it only fades in.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)) +
            slideOutVertically(animationSpec = tween(300)) { fullHeight -> fullHeight },
    ) {
        // A new BoostStepsContent is built on each recomposition with the current values.
        // stepIndex becomes its stepCount, and onClose becomes its close-button action.
        with(BoostStepsContent(stepIndex, steps, dimensions, progress, onClose)) {
            Content()
        }
    }
}
