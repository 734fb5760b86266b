package app.order3

/**
 * An OrderEvent case carrying only a message string, compared by that message.
 */
data class OrderRequestError(val message: String) : OrderEvent()
