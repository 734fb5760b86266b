package app.gardevia.ui

import crop.ItemInfo
import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import app.result.calculateGridCropFrames

/**
 * Stateless; each call delegates straight to calculateGridCropFrames.
 */
class GridCropFramesFunction {
    operator fun invoke(item: ItemInfo, source: CropImageViewInfo): CropFrames =
        calculateGridCropFrames(item, source)
}
