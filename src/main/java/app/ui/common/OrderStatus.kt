package app.ui.common

/** An order's status as the order history's cards read it: the order screens' status. */
typealias OrderStatus = orders.OrderStatus
