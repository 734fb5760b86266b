package layers

import android.view.View
import app.enums.ImageLayer
import app.enums.LayerPosition
import com.quarera.designer.view.layers.ImageLayerView

/**
 * Representation of a layer with an ImageLayerView.
 *
 * @property view The ImageLayerView.
 */
data class ImageViewLayer(
    override val id: String,
    override val view: View,
    override val layerState: ImageLayer,
    override val position: LayerPosition,
) : Layer() {

    /**
     * Holds no callbacks or gesture state, so there is nothing to release.
     */
    override fun release() {
        // Nothing to do
    }

    override val isInteractive: Boolean
        get() = false

    override fun enableGestures() {
        // Not interactive
    }

    /**
     * Throws ClassCastException if the view is not an ImageLayerView.
     */
    override fun applyState() = with(view as ImageLayerView) { setState(layerState) }
}
