/*
 * Wraps calculateGridCropFrames as a function object from item info and crop view info to
 * CropFrames; gridCropFrames holds one shared instance.
 */
package app.assetview

import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import cropframes.calculateGridCropFrames
import crop.ItemInfo

class GridCropFrameFunction : ((ItemInfo, CropImageViewInfo) -> CropFrames) {

    override fun invoke(itemInfo: ItemInfo, cropViewInfo: CropImageViewInfo): CropFrames {
        return itemInfo.calculateGridCropFrames(cropViewInfo)
    }

    // region Companion
    companion object {
        val gridCropFrames = GridCropFrameFunction()
    }
    //endregion
}
