package app.checkout

import analytics.renberix.MessageSink
import androidx.navigation.NavHostController
import app.cart3.CartManager
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import kotlinx.coroutines.CoroutineScope

/**
 * The order recap's continue as CheckoutNavLambda builds it (kind 0; the pending `ComposeLambda` kind 0 under another
 * name): the recap's checkout info is kept on the checkout's view model (its `eventTracker`, the customer form's
 * `orderRecap`); a free order needs no payment, so the customer information comes next, where the order is placed
 * (`CheckoutFormatter.isTotalZero`, the customer form's own rule); any other order goes on to the payment recap.
 * The CRM's checkout event that ComposeLambda launches on [scope] with the cart's items waits for its pending
 * coroutine (`androidx.lifecycle.z0_2` kind 14); [tracker] and [cartManager] are kept for it.
 */
@Suppress("unused")
class CheckoutOrderResultDto(
    @JvmField val viewModel: CheckoutCustomerInfoViewModel,
    @JvmField val tracker: MessageSink,
    @JvmField val scope: CoroutineScope,
    @JvmField val cartManager: CartManager,
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val checkoutInfo = p as CheckoutInputModel
        viewModel.eventTracker = checkoutInfo
        if (CheckoutFormatter.isTotalZero(checkoutInfo)) {
            navController.navigate(CustomerInformation.INSTANCE.toString())
        } else {
            navController.navigate(PaymentRecap.INSTANCE.toString())
        }
    }
}
