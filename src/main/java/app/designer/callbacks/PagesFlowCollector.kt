package app.designer.callbacks

import androidx.lifecycle.asFlow
import app.designer.layers.EditMode
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import designerkit.AdjustmentType
import kotlinx.coroutines.CoroutineScope
import layers.ImageLayer
import layers.PhotoFrameLayer
import android.view.View

/**
 * The designer's collectors: kind 0 follows the tools (the selected layer's tools are listed; choosing brightness,
 * contrast or saturation for the selected photo shows its slider, choosing Filter its filter list; with no tools the
 * panels are reset), kind 1 the pages (their indicator).
 */
class PagesFlowCollector(
    val viewModel: DesignerViewModel,
    val fragment: DesignerFragment,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> viewModel.tools.asFlow().collect { tools ->
            if (tools == null || tools is app.designer.layers.NoToolsState) fragment.withBinding(DesignerSetupAction(fragment, false))
            fragment.featureAdapter.setItems(tools?.tools.orEmpty().filterNotNull())
            val type = when (tools?.selectedTool) {
                EditMode.BRIGHTNESS -> AdjustmentType.BRIGHTNESS
                EditMode.CONTRAST -> AdjustmentType.CONTRAST
                EditMode.SATURATION -> AdjustmentType.SATURATION
                else -> null
            }
            if (type != null && fragment.multipleDesignHelper.selectedLayer() is ImageLayer) fragment.showEditorValue(type)
            val frame = fragment.multipleDesignHelper.selectedLayer() as? PhotoFrameLayer
            if (tools?.selectedTool == EditMode.FILTER && frame != null) fragment.showFilters(frame.layerState.filterId)
            else fragment.binding.designerFilterRecyclerView.visibility = View.GONE
        }
        else -> viewModel.pages.asFlow().collect { fragment.refreshPageIndicator() }
    }
}
