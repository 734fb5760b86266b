package app.order3

/** Events of an order request, emitted while an order is placed; OrderRequestError carries a failure. */
sealed class OrderEvent
