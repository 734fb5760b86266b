/*
 * Callable wrapper that computes an item's grid crop frames from the given crop image view info.
 */
package app.gardevia.ui

import crop.ItemInfo
import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import cropframes.calculateGridCropFrames

class GridCropFramesFunction {
    operator fun invoke(item: ItemInfo, source: CropImageViewInfo): CropFrames =
        item.calculateGridCropFrames(source)
}
