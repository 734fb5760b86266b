/*
 * An order action holding an order's id, its status and its item count.
 */
package app.orders2

data class RequestReorder(
    val orderId: String,
    val orderStatus: String,
    val itemCount: Int,
) : OrderAction()
