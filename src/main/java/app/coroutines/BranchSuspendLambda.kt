package app.coroutines

import app.product3.CartMiniCatalogViewModel
import app.product3.UpdateCartItemId

/**
 * The mini-catalog sheet's load effect (ScreensKt.MiniCatalogSheet, kind 21 of a merged suspend lambda; only this
 * kind is built): keyed on the cart item, it hands UpdateCartItemId(itemId) to the view model, which resets the
 * quantity and the selection to that item. It does not suspend, so it answers Unit at once.
 */
class BranchSuspendLambda(
    private val viewModel: CartMiniCatalogViewModel?,
    private val itemId: String,
    completion: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        viewModel?.onEvent(UpdateCartItemId(itemId))
        return Unit
    }
}
