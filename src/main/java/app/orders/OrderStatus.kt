package app.orders

/** The name the home feed gives the order status ([orders.OrderStatus]). */
typealias OrderStatus = orders.OrderStatus
