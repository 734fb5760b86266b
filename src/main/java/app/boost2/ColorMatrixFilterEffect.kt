/*
 * Builds one color matrix from the optional brightness, saturation and contrast adjustments plus
 * the filter type's own matrix. It then draws the source bitmap through that matrix onto a new
 * bitmap of the same size. The cache key, equals and hashCode all use the same four values: the
 * filter id and the three adjustments. Effects with equal settings therefore match one another.
 */
package app.boost2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import imaging.ImageEffect
import filters.FilterType

/**
 * An image effect that applies brightness, saturation and contrast adjustments followed by
 * the filter type's color matrix in a single pass. The cache key is built from the filter id
 * and the adjustment values.
 */
class ColorMatrixFilterEffect(
    val filterType: FilterType,
    val brightness: Float?,
    val contrast: Float?,
    val saturation: Float?,
) : ImageEffect() {

    /**
     * A null adjustment is rendered as the text "null", so filter id "x" with only brightness 0.1
     * set gives "filter_x_b0.1_cnull_snull".
     */
    private val cacheKey = "filter_${filterType.id}_b${brightness}_c${contrast}_s${saturation}"

    override fun getCacheKey(): String = cacheKey

    override fun applyTo(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // The source config can be null, and then the result falls back to ARGB_8888.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        val result = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val combinedMatrix = ColorMatrix()

        // Apply brightness
        if (brightness != null) {
            // Brightness is a fraction of the full 0..255 channel range and is added to R, G and
            // B, leaving alpha alone; brightness 0.2 adds 51 to each channel.
            val brightnessMatrix = ColorMatrix(
                floatArrayOf(
                    1f, 0f, 0f, 0f, brightness * 255f,
                    0f, 1f, 0f, 0f, brightness * 255f,
                    0f, 0f, 1f, 0f, brightness * 255f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // postConcat applies the new matrix after those already combined, so the adjustments
            // run in source order: brightness, then saturation, then contrast, then the filter.
            combinedMatrix.postConcat(brightnessMatrix)
        }

        // Apply saturation
        if (saturation != null) {
            val saturationMatrix = ColorMatrix()
            // setSaturation(0) yields grayscale and setSaturation(1) leaves colors unchanged.
            saturationMatrix.setSaturation(saturation)
            combinedMatrix.postConcat(saturationMatrix)
        }

        // Apply contrast
        if (contrast != null) {
            val c = contrast
            val scale = c
            // The offset keeps mid gray 127.5 fixed while scaling around it: with c = 2 the offset
            // is -127.5, and 127.5 * 2 - 127.5 = 127.5; c = 1 gives the identity.
            val translate = (1f - c) * 255f / 2f
            val contrastMatrix = ColorMatrix(
                floatArrayOf(
                    scale, 0f, 0f, 0f, translate,
                    0f, scale, 0f, 0f, translate,
                    0f, 0f, scale, 0f, translate,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            combinedMatrix.postConcat(contrastMatrix)
        }

        // Apply the filter type's color matrix
        combinedMatrix.postConcat(filterType.colorMatrix)

        paint.colorFilter = ColorMatrixColorFilter(combinedMatrix)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorMatrixFilterEffect) return false
        // The filter is compared by id only, matching what the cache key and hashCode use.
        return filterType.id == other.filterType.id &&
            brightness == other.brightness &&
            contrast == other.contrast &&
            saturation == other.saturation
    }

    override fun hashCode(): Int {
        var result = filterType.id.hashCode()
        // A null adjustment contributes 0 to the hash, consistent with null == null in equals.
        result = 31 * result + (brightness?.hashCode() ?: 0)
        result = 31 * result + (contrast?.hashCode() ?: 0)
        result = 31 * result + (saturation?.hashCode() ?: 0)
        return result
    }
}
