package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import coil3.size.Size
import coil3.transform.Transformation
import filters.FilterType

/**
 * A Coil transformation that draws the bitmap through [filter]'s colour matrix (the filter previews). The other three
 * arguments (brightness, contrast, saturation) are applied by the crop view itself and are not used here.
 */
class FilterTransformation(
    private val filter: FilterType,
    private val brightness: Float?,
    private val contrast: Float?,
    private val saturation: Float?,
) : Transformation() {
    override val cacheKey: String = "FilterTransformation(${filter.id})"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(input, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(filter.colorMatrix) })
        return output
    }
}
