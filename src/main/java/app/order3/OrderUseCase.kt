package app.order3

/**
 * The current order session. Its id ("<id>::<epoch millis>", stored under "orderId" by the order use case) tags the
 * cart and checkout analytics events.
 */
interface OrderUseCase {
    fun getOrderId(): String

    /** The name the boost and size-selection code use for [getOrderId]. */
    fun currentOrderId(): String = getOrderId()
}
