package orderevents

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the order details screen is told from outside: REFRESH asks it to reload, REFRESH_HANDLED says it did. */
enum class OrderEventType { REFRESH, REFRESH_HANDLED }

data class OrderEventState(val shouldRefresh: Boolean)

/** Sent each time the details of an order are shown. */
data class OrderViewedEvent(val reference: String, val orderId: String)

/**
 * The order details screen's events (`OrderDetailsScreen(orderId, tracker, eventBus, ..)`): [events] holds whether a
 * refresh is asked for; [lastViewed] the last order shown.
 */
class OrderEventBus {
    private val state = MutableStateFlow<OrderEventState?>(null)
    val events: StateFlow<OrderEventState?> = state
    var lastViewed: OrderViewedEvent? = null
        private set

    fun send(event: Any) {
        when (event) {
            OrderEventType.REFRESH -> state.value = OrderEventState(shouldRefresh = true)
            OrderEventType.REFRESH_HANDLED -> state.value = OrderEventState(shouldRefresh = false)
            is OrderViewedEvent -> lastViewed = event
        }
    }
}
