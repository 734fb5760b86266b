package app.ui.lambda

/** Events of the order history screen, handled by OrderViewModel.onEvent. */
sealed class OrderEvent

/** Events of the order details screens: OnReorderSelected(details) is the order summary's reorder button. */
sealed class OrderDetailsEvent {
    data class OnReorderSelected(val details: app.order.domain.OrderDetails) : OrderDetailsEvent()
}
