/*
 * Describes an item to order, with its quantity held as a string.
 */
package app.order.domain

data class OrderItemDomainModel(
    val productId: String,
    val designId: String?,
    val productPageId: String?,
    val quantity: String,
    val pages: ArrayList<OrderItemPagesDomainModel>
)
