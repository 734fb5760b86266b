/*
 * Holds one image layer of a cart item: the image and its size, tone edits, rotation, crop, and
 * optional quality and face-count results.
 */
package app.cart

import crop.CropMode
import app.enums.ImageType

/**
 * Only id, positionId and designInfoId are var; omitted quality fields stay null, the modified
 * date 0 and isUpscaled false.
 */
data class CartItemAssetLayerDomainModel(
    var id: String,
    var positionId: String,
    val positionInView: Int,
    var designInfoId: String,
    val brightness: Float,
    val contrast: Float,
    val saturation: Float,
    val filterId: String,
    val imageType: ImageType,
    val imageUriString: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val rotation: Float?,
    val cropInfo: CropInfo?,
    val cropMode: CropMode,

    val isLowQuality: Boolean? = null,
    val isSquareFormat: Boolean? = null,
    val hasUserExceededZoomThreshold: Boolean? = null,
    val hasOutOfCropZoneOfInterest: Boolean? = null,
    val totalFaceCount: Int? = null,
    val outsideCropFaceCount: Int? = null,
    val imageLastModifiedDate: Long = 0L,
    val isUpscaled: Boolean = false,
)
