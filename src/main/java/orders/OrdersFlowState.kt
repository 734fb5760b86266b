/*
 * Defaults are empty strings and false, so OrdersFlowScreen opens no refund.
 */
package orders

data class OrdersFlowState(
    val refundUrl: String = "",
    val orderId: String = "",
    val openRefund: Boolean = false,
    val needOrderDetailsReload: Boolean = false,
)
