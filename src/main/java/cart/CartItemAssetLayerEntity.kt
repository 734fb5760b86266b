/*
 * Describes one image layer placed in a cart item's design: its source image, colour adjustments,
 * filter, crop mode, rotation and quality flags.
 */
package cart

import crop.CropMode
import app.enums.ImageType

/**
 * The layer reaches its slot through positionId and its design through designInfoId; image size,
 * rotation and the quality and face counts may be null, but imageLastModifiedDate and isUpscaled
 * are always set.
 */
data class CartItemAssetLayerEntity(
        val id: String,
        val positionId: String,
        val positionInView: Int,
        val designInfoId: String,
        val brightness: Float,
        val contrast: Float,
        val saturation: Float,
        val filterId: String,
        val imageType: ImageType,
        val imageUri: String?,
        val imageWidth: Int?,
        val cropMode: CropMode,
        val imageHeight: Int?,
        val rotation: Float?,
        val isLowQuality: Boolean?,
        val isSquareFormat: Boolean?,
        val hasUserExceededZoomThreshold: Boolean?,
        val hasOutOfCropZoneOfInterest: Boolean?,
        val totalFaceCount: Int?,
        val outsideCropFaceCount: Int?,
        val imageLastModifiedDate: Long,
        val isUpscaled: Boolean)
