package orders

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What the orders flow screen tells its view model: the help flow it opened for a refund request has opened. */
sealed class OrdersFlowAction : OrdersFlowEvent() {
    data object RefundOpened : OrdersFlowAction()
}

/**
 * The orders flow's view model, shared with the hosting activity ([OrdersFlowScreen]): an order's refund request
 * ([UpdateOrderInfo]) keeps its refund address and order id and sets openRefund, which makes the screen open the help
 * flow for them; [OrdersFlowAction.RefundOpened] clears it again.
 */
class OrdersFlowViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(OrdersFlowState())
    val state: StateFlow<OrdersFlowState> = mutableState

    fun onEvent(event: OrdersFlowEvent) {
        when (event) {
            is UpdateOrderInfo -> mutableState.update {
                it.copy(refundUrl = event.refundUrl, orderId = event.orderId, openRefund = true)
            }
            OrdersFlowAction.RefundOpened -> mutableState.update { it.copy(openRefund = false) }
        }
    }
}
