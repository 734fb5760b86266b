package effects

import app.analytics3.AnalyticsEventLogger
import app.orders2.OrderStatusViewModel
import app.orders2.RetryLoading

/**
 * The order details screen's callbacks: kind 3 is its start (the screen is tracked), kind 4 the error view's retry
 * (the view model loads the order again).
 */
class ScreenEffectLambda(private val kind: Int, private val tracker: AnalyticsEventLogger?, private val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 4) {
            (target as OrderStatusViewModel).onEvent(RetryLoading)
        } else {
            tracker?.trackScreenEnter("order_details", null, null)
        }
    }
}
