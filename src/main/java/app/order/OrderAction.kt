package app.order

/** The order actions of this package ([RequestReorder]); the order screens' actions are app.orders2.OrderAction. */
sealed class OrderAction
