package app.checkout.store

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.checkout.OrderRecapRoute
import com.quarera.pelredor.ui.checkout.CheckoutActivity

/**
 * The order recap's screen as CheckoutNavLambda (the order recap route's content) calls it, with the caller's
 * composer: [OrderRecapRoute] on the checkout activity's order recap, its screen entry tracked once
 * ([onTrackScreenEnter]), and its continue handing the recap's checkout info to [onContinue]. The view model and
 * modifier that the caller leaves null are the activity's own.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun StoreSelectionScreen(
    viewModel: Any?, modifier: Any?, onContinue: (Any?) -> Unit, onTrackScreenEnter: () -> Unit, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        val activity = LocalActivity.current as CheckoutActivity
        LaunchedEffect(Unit) { onTrackScreenEnter() }
        OrderRecapRoute(activity.orderRecapViewModel, activity.customerInfoViewModel::getProductName, onContinue)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
