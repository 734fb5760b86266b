package app.coroutines

import app.confirmation.ConfirmationSuccess
import app.confirmation.PaymentViewModel
import app.confirmation.ReturningUserBanner
import app.payment.ConfirmSuccess
import app.product3.CartMiniCatalogViewModel
import app.product3.UpdateCartItemId

/**
 * A merged suspend lambda, of which two kinds are built. Kind 21, the mini-catalog sheet's load effect
 * (ScreensKt.MiniCatalogSheet): keyed on the cart item, it hands UpdateCartItemId(itemId) to the view model, which
 * resets the quantity and the selection to that item. Kind 5, PaymentViewModel's collector of the payment's state: a
 * confirmed payment (ConfirmSuccess) becomes [ConfirmationSuccess], a declined one (CheckoutFailed) PaymentFinished with
 * its error, any other state [ReturningUserBanner]. Neither
 * suspends, so it answers Unit at once.
 */
class BranchSuspendLambda(
    private val viewModel: CartMiniCatalogViewModel?,
    private val itemId: String,
    completion: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private var payments: PaymentViewModel? = null

    constructor(payments: PaymentViewModel, completion: Any?, kind: Int) : this(null, "", completion, kind) {
        this.payments = payments
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        if (kind == 5) payments!!.mutableState.value = when (value) {
            is ConfirmSuccess -> ConfirmationSuccess()
            is app.payment.CheckoutFailed -> app.confirmation.PaymentFinished(value.error)
            else -> ReturningUserBanner.instance
        }
        else viewModel?.onEvent(UpdateCartItemId(itemId))
        return Unit
    }
}
