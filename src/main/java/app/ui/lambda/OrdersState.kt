package app.ui.lambda

/** State of the order history; OrdersSuccessState holds the pending and past orders. */
sealed class OrdersState
