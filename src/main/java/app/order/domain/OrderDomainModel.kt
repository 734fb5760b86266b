/*
 * Bundles an order's ids, user, items, optional coupon and payment token.
 */
package app.order.domain

data class OrderDomainModel(
    val id: String,
    val storeId: String,
    val user: OrderUserDomainModel,
    val items: ArrayList<OrderItemDomainModel>,
    val coupon: String?,
    val paymentToken: String?,
)
