package app.checkout

import analytics.renberix.MessageSink
import analytics.renberix.RenberixTracker
import androidx.navigation.NavHostController
import app.cart3.CartManager
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The order recap's continue as CheckoutNavLambda builds it (kind 0; the pending `ComposeLambda` kind 0 under another
 * name): the recap's checkout info is kept on the checkout's view model (its `eventTracker`, the customer form's
 * `orderRecap`); a free order needs no payment, so the customer information comes next, where the order is placed
 * (`CheckoutFormatter.isTotalZero`, the customer form's own rule); any other order goes on to the payment recap.
 * The CRM's checkout event (ComposeLambda's launch of `androidx.lifecycle.z0_2` kind 14) goes with the cart's items,
 * the checkout info and the selected store, launched on [scope] so that the navigation never waits for it.
 */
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
        val storeId = viewModel.checkoutInfoRepository?.storeId
        scope.launch { (tracker as RenberixTracker).trackCheckout(cartManager.cartItems, checkoutInfo, storeId) }
        if (CheckoutFormatter.isTotalZero(checkoutInfo)) {
            navController.navigate(CustomerInformation.INSTANCE.toString())
        } else {
            navController.navigate(PaymentRecap.INSTANCE.toString())
        }
    }
}
