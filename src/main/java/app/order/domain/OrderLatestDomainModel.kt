/*
 * Holds only the identifier of an order.
 */
package app.order.domain

data class OrderLatestDomainModel(
    val orderId: String
)
