package checkout

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.checkout.PaymentMethodRoute
import com.quarera.pelredor.ui.checkout.CheckoutActivity

/**
 * The card payment as CheckoutScreenLambda2 (its kind 0) calls it: [showCheckoutSummary] shows
 * [PaymentMethodRoute] (the card form) with the checkout activity's order recap and payment, tracks the screen's
 * entry once and goes on with onPaid once the card's params are ready; the form's other options go back. The form
 * draws no close button, so onClose is not called.
 */
object CheckoutPaymentForm {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showCheckoutSummary(
        viewModel: Any?, modifier: Any?, onPaid: Function0<*>, onTrackScreenEnter: Function0<*>, onClose: Function0<*>,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val activity = LocalActivity.current as CheckoutActivity
            val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            LaunchedEffect(Unit) { onTrackScreenEnter() }
            PaymentMethodRoute(activity.orderRecapViewModel, activity.paymentParams, onBack = { back?.onBackPressed() }) { onPaid() }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
