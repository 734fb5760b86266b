/*
 * Pairs a product id with its OrderDetailsLabel labels.
 */
package app.order.domain

data class OrderDetailsProductDomainModel(
    val id: String,
    val labels: OrderDetailsLabel,
)
