/*
 * An OrdersFlowEvent carrying a refund URL and order id, both required.
 */
package orders

data class UpdateOrderInfo(
    val refundUrl: String,
    val orderId: String,
) : OrdersFlowEvent()
