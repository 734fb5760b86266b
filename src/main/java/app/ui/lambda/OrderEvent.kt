package app.ui.lambda

/** Events of the order history screen, handled by OrderViewModel.onEvent. */
sealed class OrderEvent

/** Events of the order details screens. */
sealed class OrderDetailsEvent
