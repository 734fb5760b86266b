package app.boost2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import imaging.ImageEffect

/**
 * The crop of a FILL preview (`app.ui.common.FilterPreview` puts it before [ColorMatrixFilterEffect]): the bitmap
 * scaled by [scale], turned by [rotation] degrees about the frame's centre and moved by [offset], drawn into a
 * bitmap of [frameSize]. Written from that caller.
 */
class CropFilterEffect(val offset: Offset, val scale: Float, val rotation: Float, val frameSize: Size) : ImageEffect() {

    override fun getCacheKey(): String = "crop_${offset.x}_${offset.y}_${scale}_${rotation}_${frameSize.width}x${frameSize.height}"

    override fun applyTo(bitmap: Bitmap): Bitmap {
        val width = frameSize.width.toInt().coerceAtLeast(1)
        val height = frameSize.height.toInt().coerceAtLeast(1)
        val result = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation, width / 2f, height / 2f)
            postTranslate(offset.x, offset.y)
        }
        Canvas(result).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
