package app.designer.layers

import app.cropview.internal.AdjustmentType
import photoadjust.PhotoAdjustmentRanges

/**
 * A photo frame of a designer page: the photo the user put in it (none until a photo is picked), its size in
 * pixels, its colour filter and its adjustments (neutral at first: brightness 0, contrast and saturation 1).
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
) {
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
