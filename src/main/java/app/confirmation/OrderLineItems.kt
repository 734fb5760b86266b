package app.confirmation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.checkout6.CheckoutInputModel
import app.confirmation.action.InputAction

/**
 * The order confirmation's priced lines: the first commit's merged form of them, [CheckoutLazyColumnContent] kind 0
 * (one [OrderPriceRow] per detailed price, labelled with the product's name that [onAction] answers for its id, then
 * the quantity discount, coupon, subtotal and tax lines that apply).
 */
fun LazyListScope.orderLineItems(checkoutInput: CheckoutInputModel, onAction: (InputAction) -> Any?) {
    CheckoutLazyColumnContent(checkoutInput, onAction, 0).invoke(this)
}

/** The line items' row lambda as [CheckoutLazyColumnContent] names it: the first commit's [ItemListContent]. */
internal typealias CheckoutItemRow = ItemListContent

/** [ItemListContent] drawn as a lazy list's item content (`itemRow(this, index)`), with the caller's composer. */
@Composable
internal operator fun ItemListContent.invoke(itemScope: LazyItemScope, index: Int) {
    invoke(itemScope, index, currentComposer, 0)
}

/**
 * The confirmation's cancel (back pressed): the confirmation is hidden ([dialogVisible] false), the payment params
 * and the Google Pay session are reset, [message] is shown in the snack bar and [onDismiss] leaves the screen.
 * (The first commit's merged `ActionLambda` kind 0 does this too; it stays pending for its other kinds.)
 */
class BackPressAction(
    private val dialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: PaymentViewModel,
    private val snackBarState: app.ui.compose2.SnackBarState,
    private val onDismiss: () -> Unit,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        app.dialog.CancelCheckoutAction(viewModel, snackBarState, onDismiss, message, kind).invoke()
    }
}
