package app.checkout.confirm

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.checkout.ConfirmOrderRoute
import com.quarera.pelredor.ui.checkout.CheckoutActivity

/**
 * The order's confirmation as CheckoutScreenLambda2 (its kind 1) calls it: [confirmOrderScaffold] shows
 * [ConfirmOrderRoute] with the checkout activity's order recap and payment, tracks the screen's entry once and goes
 * on with onPaid once the payment is confirmed. Its two back callbacks are the NavHost's own back; the scaffold draws
 * no close button, so onClose is not called.
 */
object ConfirmOrderScreen {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun confirmOrderScaffold(
        viewModel: Any?, modifier: Any?, onPaid: Function0<*>, onBack: Function0<*>, onEdit: Function0<*>,
        onTrackScreenEnter: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val activity = LocalActivity.current as CheckoutActivity
            LaunchedEffect(Unit) { onTrackScreenEnter() }
            ConfirmOrderRoute(activity.orderRecapViewModel, activity.paymentParams) { onPaid() }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
