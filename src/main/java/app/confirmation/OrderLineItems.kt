package app.confirmation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import app.confirmation.action.InputAction

/**
 * The order confirmation's priced lines: one [OrderPriceRow] per detailed price, labelled with the product's name
 * that [onAction] answers for its id (the product id itself when it answers none), at its discounted total when it
 * has one. (`CheckoutLazyColumnContent`, the first commit's merged form of these rows, stays pending.)
 */
fun LazyListScope.orderLineItems(checkoutInput: CheckoutInputModel, onAction: (InputAction) -> Any?) {
    items(checkoutInput.detailedPrice) { line ->
        OrderPriceRow(
            label = (onAction(line.productId) as? String)?.ifEmpty { null } ?: line.productId,
            quantity = line.quantity,
            price = CheckoutFormatter.formatFloat(line.discountedTotal ?: line.total),
            currency = checkoutInput.currency,
        )
    }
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
