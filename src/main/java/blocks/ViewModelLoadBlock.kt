package blocks

import app.order.CatalogEmpty
import app.order.OrderDetailsSuccess
import app.order.StateViewModel
import app.quantity.RaldaVoTiers
import app.response.SuccessResult
import app.quantity.RaldaVoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The merged suspend lambda `ViewModelLoadBlock(viewModel, null, kind)` (declared nowhere; written from the launches in
 * `app/coroutines2/ContinuationBlock.kt`), a view model's first load, launched when its state flow is first collected.
 * Kind 1: [StateViewModel]'s order details, read by its order id (`name`); an error gives [CatalogEmpty]. Kind 6: [RaldaVoViewModel]'s quantity-discount tiers, those of its product in the catalog store (the view model's
 * `navigator`), under the product's short name and the view model's size name; a product the store lacks leaves the
 * initial state.
 */
class ViewModelLoadBlock(val viewModel: Any, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> with(viewModel as StateViewModel) {
                val result = repository.getOrder(name)
                stateSource.value = if (result is SuccessResult) OrderDetailsSuccess(result.data) else CatalogEmpty
            }
            6 -> with(viewModel as RaldaVoViewModel) {
                val product = navigator.products.value?.products?.firstOrNull { it.id == productId } ?: return
                state.value = RaldaVoTiers(product.label.shortName, productSizeName, ArrayList(product.price.tiers))
            }
        }
    }
}
