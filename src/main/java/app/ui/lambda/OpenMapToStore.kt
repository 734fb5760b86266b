/*
 * Event asking to open a map to the store of the given order.
 */
package app.ui.lambda

data class OpenMapToStore(val orderId: String) : OrderEvent()
