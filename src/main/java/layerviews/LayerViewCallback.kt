package layerviews

import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import layers.Layer

/** Kind 1: a layer of the current page was tapped: it becomes the selected one. */
class LayerViewCallback(val fragment: DesignerFragment, val kind: Int) : (Layer) -> Unit {
    override fun invoke(layer: Layer) {
        fragment.multipleDesignHelper.currentDesign()?.editor?.select(layer)
    }
}
