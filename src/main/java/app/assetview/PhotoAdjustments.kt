package app.assetview

import android.graphics.ColorMatrix
import app.cropview.internal.AdjustmentType

/**
 * The colour adjustments and filter of an [AssetLayerView]'s photo, as app.catalog.state.EditorPropertyCollector
 * sets them: both go to the crop view's image. Written from that caller.
 */
class PhotoAdjustments(private val view: AssetLayerView) {
    /** Sets brightness, contrast and saturation ([ColorAdjuster.setAdjustment]). */
    val colorAdjuster = ColorAdjuster()

    fun applyFilter(name: String, colorMatrix: ColorMatrix) = view.cropView.applyFilter(name, colorMatrix)

    inner class ColorAdjuster {
        /** [value] is clamped to the range of [type] on the image. */
        fun setAdjustment(value: Float, type: AdjustmentType) = view.cropView.gestureImageView.applyAdjustment(value, type)
    }
}
