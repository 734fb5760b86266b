/*
 * The catalog state for loaded order details, equal and hashed by the wrapped orderDetails alone.
 */
package app.order

import app.order.domain.OrderDetails

class OrderDetailsSuccess(
    val orderDetails: OrderDetails
) : CatalogState() {
    /**
     * Prints as Success(...), not under the class name.
     */
    override fun toString(): String = "Success(orderDetails=$orderDetails)"
    override fun hashCode(): Int = orderDetails.hashCode()
    override fun equals(other: Any?): Boolean = if (this === other) true else other is OrderDetailsSuccess && orderDetails == other.orderDetails
}
