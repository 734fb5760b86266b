/*
 * Event asking to phone the store of the order with this id.
 */
package app.ui.lambda

data class OpenDialerForStore(val orderId: String) : OrderEvent()
