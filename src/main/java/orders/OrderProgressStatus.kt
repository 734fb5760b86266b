package orders

/**
 * The steps of the live order status bar, in order, each at the order status that reaches it
 * (`orderprogress.OrderProgressStatus`; SuccessState named it `app.compose.Identifier`).
 */
enum class OrderProgressStatus(val status: OrderStatus) {
    RECEIVED(OrderStatus.PERSISTED),
    IN_PRODUCTION(OrderStatus.POSTED),
    READY_FOR_PICKUP(OrderStatus.READY_FOR_PICKUP),
    PICKED_UP(OrderStatus.PICKED_UP),
}

/** An order is in progress while its status is a progress step before the pickup. */
fun OrderStatus.isInProgress(): Boolean = this != OrderStatus.PICKED_UP && OrderProgressStatus.entries.any { it.status == this }
