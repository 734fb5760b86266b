/*
 * An order action that holds only the id of one order.
 */
package app.orders2

data class NavigateToOrderItems(
    val orderId: String,
) : OrderAction()
