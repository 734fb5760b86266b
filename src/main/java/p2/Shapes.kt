package p2

/**
 * ui-graphics' Shape under the decompiled callers' name.
 * - r0_2 = Shape: `val roundedFull: r0_2` beside the RoundedCornerShapes, `drawable as p2.r0_2` named shape, the
 *   shape parameter of the button and card lambdas (`p2.r0_2 interaction` there, whose names are off).
 */
typealias r0_2 = androidx.compose.ui.graphics.Shape

/** k0_2 = ui-graphics' Paint: the paint common.AppUtils.applyBlurMaskFilter gives its blur mask (an AndroidPaint). */
typealias k0_2 = androidx.compose.ui.graphics.Paint
