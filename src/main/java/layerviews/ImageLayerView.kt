package layerviews

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import app.designer.layers.PhotoLayer

/** The adjustments of a photo: brightness is an offset (a fraction of 255), contrast and saturation factors. */
data class PhotoAdjustments(val brightness: Float = 0f, val contrast: Float = 1f, val saturation: Float = 1f)

/** What a photo layer view shows: its photo and adjustments. */
data class ImageLayerState(val imageUri: String? = null, val adjustments: PhotoAdjustments = PhotoAdjustments())

/** A photo frame of a designer page: shows the page's photo (loaded by Glide) with its adjustments as a colour matrix. */
class ImageLayerView(context: Context) : AppCompatImageView(context) {

    var state = ImageLayerState()
        private set

    fun show(photo: PhotoLayer) {
        val next = ImageLayerState(photo.imageUri, PhotoAdjustments(photo.brightness, photo.contrast, photo.saturation))
        if (next.imageUri != state.imageUri) Glide.with(this).load(next.imageUri?.let(Uri::parse)).into(this)
        state = next
        val offset = next.adjustments.brightness * 255f
        val contrast = next.adjustments.contrast
        val shift = (1f - contrast) * 255f / 2f
        val matrix = ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, offset, 0f, 1f, 0f, 0f, offset, 0f, 0f, 1f, 0f, offset, 0f, 0f, 0f, 1f, 0f))
        matrix.postConcat(ColorMatrix().apply { setSaturation(next.adjustments.saturation) })
        matrix.postConcat(ColorMatrix(floatArrayOf(contrast, 0f, 0f, 0f, shift, 0f, contrast, 0f, 0f, shift, 0f, 0f, contrast, 0f, shift, 0f, 0f, 0f, 1f, 0f)))
        colorFilter = ColorMatrixColorFilter(matrix)
    }
}
