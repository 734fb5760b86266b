/*
 * Exposes grid crop frame calculation as a function object that takes item info and view info and
 * returns crop frames.
 */
package app.gardevia.ui

import crop.ItemInfo
import com.quarera.crop_imageview.model.CropFrames
import app.crop2.CropImageViewInfo
import cropframes.calculateGridCropFrames

object GridCropFramesFunction2 : (ItemInfo, CropImageViewInfo) -> CropFrames {
	override fun invoke(p1: ItemInfo, p2: CropImageViewInfo) =
		p1.calculateGridCropFrames(p2)
}
