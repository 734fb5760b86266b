package designerkit

import app.designer.layers.EditToolsState
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import layers.ImageLayer
import layers.Layer

/** Kind 2: a layer was selected in the editor: the photo's tools, or the text's, are offered. */
class DesignerLayerCallback(val fragment: DesignerFragment, val kind: Int) : (Layer) -> Unit {
    override fun invoke(layer: Layer) {
        if (layer is ImageLayer) fragment.designerViewModel.selectPhotoLayer()
        else fragment.designerViewModel.toolState.value = EditToolsState(null, 1)
    }
}
