/*
 * Event to open an order's details, with its id and status as plain strings.
 */
package app.ui.lambda

data class OpenOrderDetails(val orderId: String, val orderStatus: String) :
    OrderDetailsEvent()
