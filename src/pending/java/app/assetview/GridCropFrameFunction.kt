package app.assetview

import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import common.calculateGridCropFrames
import crop.ItemInfo

class GridCropFrameFunction : ((ItemInfo, CropImageViewInfo) -> CropFrames) {

    override fun invoke(itemInfo: ItemInfo, cropViewInfo: CropImageViewInfo): CropFrames {
        return calculateGridCropFrames(itemInfo, cropViewInfo)
    }

    // region Companion
    companion object {
        /**
         * invoke keeps no state, so this single shared instance serves every caller.
         */
        val gridCropFrames = GridCropFrameFunction()
    }
    //endregion
}
