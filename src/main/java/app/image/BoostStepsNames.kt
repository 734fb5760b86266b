package app.image

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.imagestate.ImageState
import app.theme.AppDimensions
import theme.AppShapes

// The theme values and image-state fields that the boost's loading screen (BoostStepsContent,
// RippleImage) reads under its own names, written from those calls.

/** The height of the boost's step progress bar. */
internal val AppDimensions.progressBarHeight: Dp get() = 4.dp

/** The gap between the progress bar and the close button: the theme's medium spacing. */
internal val AppDimensions.spacingMedium: Dp get() = medium

/** The rounded track of the step progress bar. */
internal val AppShapes.progressBar: Shape get() = pill

/** The close button's outline shape. */
internal val AppShapes.button: Shape get() = pill

/** The bleed on each side, as a fraction of the image, that the processed image crops away by scaling. */
internal val ImageState.paddingFraction: Float get() = bleedSize

/** An upscaled image is loaded at its own size rather than at the 1600 px preview size. */
internal val ImageState.useOriginalSize: Boolean get() = isUpscaled
