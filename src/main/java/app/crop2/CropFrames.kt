package app.crop2

import crop.CropFrame

/**
 * Groups every frame used to draw one crop, corner borders included.
 */
data class CropFrames(
        val productCropFrame: CropFrame,
        val realCropFrame: CropFrame,
        val visibleCropFrame: CropFrame,
        val gridCropFrame: CropFrame,
        /**
         * Border frames used at the limits of the crop area.
         */
        val cropOuterBordersFrames: CropBordersFrames,
)
