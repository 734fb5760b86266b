package blocks

import app.quantity.RaldaVoTiers
import app.quantity.RaldaVoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The merged suspend lambda `ViewModelLoadBlock(viewModel, null, kind)` (declared nowhere; written from the launches in
 * `app/coroutines2/ContinuationBlock.kt`), a view model's first load, launched when its state flow is first collected.
 * Kind 6: [RaldaVoViewModel]'s quantity-discount tiers, those of its product in the catalog store (the view model's
 * `navigator`), under the product's short name and the view model's size name; a product the store lacks leaves the
 * initial state.
 */
class ViewModelLoadBlock(val viewModel: Any, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> with(viewModel as RaldaVoViewModel) {
                val product = navigator.products.value?.products?.firstOrNull { it.id == productId } ?: return
                state.value = RaldaVoTiers(product.label.shortName, productSizeName, ArrayList(product.price.tiers))
            }
        }
    }
}
