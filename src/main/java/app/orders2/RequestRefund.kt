/*
 * An order action holding an order's id and status, plus an optional refund URL.
 */
package app.orders2

data class RequestRefund(
    val refundUrl: String?,
    val orderId: String,
    val orderStatus: String,
) : OrderAction()
