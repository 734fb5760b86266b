/*
 * Pairs a full name with a short name for a label.
 */
package app.order.domain

data class OrderDetailsLabelDomainModel(
    val name: String,
    val shortName: String
)
