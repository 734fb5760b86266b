package app.orders2

/** Actions raised by the order details screens (reorder, refund, items, store map/dialer). */
sealed class OrderAction
