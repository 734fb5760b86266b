/*
 * Wraps an AssetLayerView as a non-interactive Layer. Its gestures and state are driven through
 * the view's crop gesture image view.
 */
package layers

import android.view.View
import app.enums.FilterLayer
import app.enums.LayerPosition
import com.quarera.designer.view.layers.AssetLayerView

/**
 * Representation of a layer with an asset view (GestureImageView).
 *
 * @property view The AssetLayerView.
 */
data class AssetViewLayer(
    override val id: String,
    override val view: AssetLayerView,
    override val layerState: FilterLayer,
    override val position: LayerPosition,
) : Layer() {
    private val assetView
        get() = (view as AssetLayerView)

    /**
     * Disables gestures, then removes the pending wrap-bounds and zoom-in runnables from the view
     * before nulling them, so neither runs after release. Calling enableGestures turns gestures
     * back on.
     */
    override fun release() {
        with(assetView.cropView.gestureImageView) {
            setGesturesEnabled(false)
            removeCallbacks(mWrapCropBoundsRunnable)
            removeCallbacks(mZoomInRunnable)

            mWrapCropBoundsRunnable = null
            mZoomInRunnable = null
            setImageToWrapCropBounds(false)
        }
    }

    override val isInteractive: Boolean
        get() = false

    override fun enableGestures() = assetView.cropView.gestureImageView.setGesturesEnabled(true)
    override fun applyState() = assetView.setState(layerState)
}
