package app.order.status

/** The name the order details card (`app.ui.OrderDetailsKt`) gives the order status ([orders.OrderStatus]). */
typealias OrderStatus = orders.OrderStatus
