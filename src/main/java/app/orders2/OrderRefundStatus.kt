package app.orders2

import orders.OrderStatus

/** The steps of a refund, each at the order status that reaches it (OrderStatusViewModel named it OrderStep). */
enum class OrderRefundStatus(val status: OrderStatus) {
    REFUND_PENDING(OrderStatus.REFUND_PENDING),
    REFUNDED(OrderStatus.REFUNDED),
}
