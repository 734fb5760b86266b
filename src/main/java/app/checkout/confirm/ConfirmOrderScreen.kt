package app.checkout.confirm

import androidx.activity.compose.LocalActivity
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.confirmation.CheckoutConfirmRoute
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import org.koin.androidx.compose.koinViewModel

/**
 * The order's confirmation as CheckoutScreenLambda2 (its kind 1) calls it: [confirmOrderScaffold] shows the first
 * commit's [CheckoutConfirmRoute] once the customer info view model holds the recap's priced order and the chosen
 * pickup store (set by the checkout's store selection, CheckoutNavHost), as that route reads them. A confirmed payment goes on with
 * onPaid (to the upload), a declined one back to the card form (onBack), the cancel button goes back too (onEdit)
 * and leaving the checkout finishes the activity (onClose); the screen's entry is tracked once.
 */
object ConfirmOrderScreen {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun confirmOrderScaffold(
        viewModel: Any?, modifier: Any?, onPaid: Function0<*>, onBack: Function0<*>, onEdit: Function0<*>,
        onTrackScreenEnter: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val activity = LocalActivity.current as CheckoutActivity
            val customerInfo = activity.customerInfoViewModel
            val recap by activity.orderRecapViewModel.uiState.collectAsState()
            (recap as? app.checkout3.OrderRecap)?.let { customerInfo.eventTracker = it.checkoutInfo }
            if (customerInfo.eventTracker == null || customerInfo.checkoutInfoRepository == null) CircularProgressIndicator()
            else CheckoutConfirmRoute(customerInfo, koinViewModel(), { onPaid() }, { onBack() }, { onEdit() },
                { onTrackScreenEnter() }, { onClose() })
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
