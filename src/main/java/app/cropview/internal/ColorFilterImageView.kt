package app.cropview.internal

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import photoadjust.PhotoAdjustmentRanges

/**
 * Extends [AbstractCropImageView] with live color-adjustment support.
 */
abstract class ColorFilterImageView : AbstractCropImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    internal lateinit var currentFilterId: String

    /**
     * lateinit: applyColorMatrix throws if this is still unset.
     */
    internal lateinit var currentColorMatrix: ColorMatrix

    /**
     * These start at zero and are used as stored. Zero saturation gives grayscale, and zero
     * contrast maps every channel to 127.5.
     */
    internal var currentContrast: Float = 0f
    internal var currentSaturation: Float = 0f
    internal var currentBrightness: Float = 0f

    /**
     * Rebuild the composite [ColorMatrix] from the current brightness, saturation,
     * contrast, and base [currentColorMatrix], then apply it as the view's [colorFilter].
     */
    fun applyColorMatrix() {
        val result = ColorMatrix()

        // Brightness: translate all channels by brightness*255
        val brightnessPart = ColorMatrix()
        // Example: brightness 0.2 adds 51 to each color channel.
        val offset = currentBrightness * 255f
        brightnessPart.set(floatArrayOf(
            1f, 0f, 0f, 0f, offset,
            0f, 1f, 0f, 0f, offset,
            0f, 0f, 1f, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        ))

        // Saturation: rebuild from saturation value
        val saturationPart = ColorMatrix()
        saturationPart.setSaturation(currentSaturation)

        // Contrast: scale around midpoint
        val contrastPart = ColorMatrix()
        // Keeps mid-gray fixed. Example: contrast 1.5 gives t = -63.75, and 127.5 maps to 127.5.
        val t = (1f - currentContrast) * 255f / 2f
        contrastPart.set(floatArrayOf(
            currentContrast, 0f, 0f, 0f, t,
            0f, currentContrast, 0f, 0f, t,
            0f, 0f, currentContrast, 0f, t,
            0f, 0f, 0f, 1f, 0f
        ))

        // With postConcat, brightness is applied first, then saturation, then contrast, and the
        // base matrix last.
        result.postConcat(brightnessPart)
        result.postConcat(saturationPart)
        result.postConcat(contrastPart)
        result.postConcat(currentColorMatrix)

        colorFilter = ColorMatrixColorFilter(result)
    }

    /**
     * Round [value], clamp it to the range of the given [adjustment], store it,
     * rebuild the composite matrix, and apply it.
     */
    fun applyAdjustment(value: Float, adjustment: AdjustmentType) {
        // Rounded before clamping, so a clamped result is an exact range bound.
        val rounded = PhotoAdjustmentRanges.clamp(adjustment, value)
        when (adjustment) {
            AdjustmentType.BRIGHTNESS -> {
                currentBrightness = rounded
                applyColorMatrix()
            }
            AdjustmentType.CONTRAST -> {
                currentContrast = rounded
                applyColorMatrix()
            }
            AdjustmentType.SATURATION -> {
                currentSaturation = rounded
                applyColorMatrix()
            }
        }
    }
}
