package content

/** What the orders flow screen shows ([orders.OrdersFlowScreen]): the order it was opened for. */
data class ContentConfig(val orderId: String)
