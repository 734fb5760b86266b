package photoadjust

import app.cropview.internal.AdjustmentType
import app.response.ErrorKind
import kotlin.math.roundToLong

/**
 * The ranges of the photo adjustments, which the designer's slider offers: brightness is an offset of -0.3 to 0.3
 * (a fraction of 255 added to each channel), contrast and saturation are factors (0.7 to 1.3, and 0 to 2).
 */
object PhotoAdjustmentRanges {
    val brightness: ClosedFloatingPointRange<Float> = ErrorKind.offsetRange
    val contrast: ClosedFloatingPointRange<Float> = ErrorKind.scaleRange
    val saturation: ClosedFloatingPointRange<Float> = ErrorKind.zeroToTwoRange

    fun rangeOf(type: AdjustmentType): ClosedFloatingPointRange<Float> = when (type) {
        AdjustmentType.BRIGHTNESS -> brightness
        AdjustmentType.CONTRAST -> contrast
        AdjustmentType.SATURATION -> saturation
    }

    /** [value] rounded to 5 decimals, then kept in [type]'s range, so a value past a bound is that bound. */
    fun clamp(type: AdjustmentType, value: Float): Float =
        ((value * 100_000.0).roundToLong() / 100_000.0).toFloat().coerceIn(rangeOf(type))
}
