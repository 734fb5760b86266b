/*
 * Describes a page font with an optional URL, a size and a color.
 */
package app.order.domain

data class OrderItemPagesFontDomainModel(
    val name: String,
    val url: String?,
    val size: Float,
    val color: OrderItemPagesFontColorDomainModel
)
