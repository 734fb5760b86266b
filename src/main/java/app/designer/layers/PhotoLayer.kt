package app.designer.layers

import app.cart.CropInfoDomainModel
import app.cropview.internal.AdjustmentType
import photoadjust.PhotoAdjustmentRanges

/**
 * A photo frame of a designer page: the photo the user put in it (none until a photo is picked), its size in
 * pixels, the part of it that fills the frame ([crop], in image pixels), its colour filter and its adjustments
 * (neutral at first: brightness 0, contrast and saturation 1).
 */
data class PhotoLayer(
    val id: String,
    val imageUri: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val filterId: String = NORMAL_FILTER,
    val brightness: Float = 0f,
    val contrast: Float = 1f,
    val saturation: Float = 1f,
    val crop: CropInfoDomainModel? = null,
) {
    /** Whether the photo has its crop (a placed photo fills its frame with one). */
    fun getCropSet(): Boolean = crop != null

    /**
     * This layer with the largest centred crop of the photo that has the frame's shape ([frameWidth] by
     * [frameHeight]), so the photo fills the frame: a 3000x2000 photo in a square frame keeps 2000x2000 from x 500.
     */
    fun filling(frameWidth: Float, frameHeight: Float): PhotoLayer {
        val width = imageWidth?.toFloat() ?: return copy(crop = null)
        val height = imageHeight?.toFloat() ?: return copy(crop = null)
        val cropWidth = minOf(width, height * frameWidth / frameHeight)
        val cropHeight = minOf(height, width * frameHeight / frameWidth)
        val left = (width - cropWidth) / 2f
        val top = (height - cropHeight) / 2f
        return copy(crop = CropInfoDomainModel(top = top, left = left, right = left + cropWidth, bottom = top + cropHeight))
    }

    /** This layer with its crop moved by [dx], [dy] image pixels, its size kept and stopped at the photo's edges. */
    fun cropMovedBy(dx: Float, dy: Float): PhotoLayer {
        val crop = crop ?: return this
        val left = (crop.left + dx).coerceIn(0f, requireNotNull(imageWidth) - crop.width)
        val top = (crop.top + dy).coerceIn(0f, requireNotNull(imageHeight) - crop.height)
        return copy(crop = CropInfoDomainModel(top = top, left = left, right = left + crop.width, bottom = top + crop.height))
    }

    /** This layer with [type] set to [value], rounded and kept in its range ([PhotoAdjustmentRanges.clamp]). */
    fun adjusted(type: AdjustmentType, value: Float): PhotoLayer {
        val clamped = PhotoAdjustmentRanges.clamp(type, value)
        return when (type) {
            AdjustmentType.BRIGHTNESS -> copy(brightness = clamped)
            AdjustmentType.CONTRAST -> copy(contrast = clamped)
            AdjustmentType.SATURATION -> copy(saturation = clamped)
        }
    }

    companion object {
        const val NORMAL_FILTER = "NORMAL"
    }
}
