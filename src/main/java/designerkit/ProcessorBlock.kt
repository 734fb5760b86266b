package designerkit

import app.designer.callbacks.DesignerViewModel
import kotlinx.coroutines.CoroutineScope
import layers.TextLayer

/**
 * Validate: the view model puts the design in the cart with [customProductImageDpi] as the minimum resolution (its
 * answer goes to designerState). The photos, crops and adjustments of [designData] are already the view model's:
 * each went to it as it was made. The item is of [productId] (the design's, or the upgrade card's premium product).
 */
class ProcessorBlock(
    val textLayers: List<TextLayer>,
    val viewModel: DesignerViewModel,
    val productId: String,
    val customProductImageDpi: Int,
    val designData: Any?,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addDesignsToCart(customProductImageDpi, textLayers.map { it.content() }, productId).join()
    }
}
