/*
 * Wraps calculateInitialPosition as a Function3 object, so it can be passed wherever a function
 * from ItemInfo, CropImageViewInfo and RectF to InitialTransition is expected.
 */
package app.assetview

import android.graphics.RectF
import com.quarera.crop_imageview.model.InitialTransition
import crop.ItemInfo
import app.crop2.CropImageViewInfo
import cropmath.calculateInitialPosition

object InitialPositionFunction : Function3<ItemInfo, CropImageViewInfo, RectF, InitialTransition> {
    override fun invoke(itemInfo: ItemInfo, cropImageViewInfo: CropImageViewInfo, rectF: RectF): InitialTransition =
        calculateInitialPosition(itemInfo, cropImageViewInfo, rectF)
}
