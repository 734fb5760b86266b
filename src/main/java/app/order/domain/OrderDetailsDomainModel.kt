/*
 * Describes one order through its status history, price, store, user and items, with optional
 * pickup time and refund URL.
 */
package app.order.domain

data class OrderDetailsDomainModel(
    val id: String,
    val dateCreation: Long,
    val status: String,
    val estimatedPickupTime: Long?,
    val statuses: ArrayList<OrderDetailsStatusDomainModel>,
    val price: OrderDetailsPriceDomainModel,
    val store: OrderDetailsStoreDomainModel,
    val user: OrderDetailsUserDomainModel,
    val items: ArrayList<OrderDetailsItemDomainModel>,
    val refundUrl: String?
) {
    /**
     * Sums quantity over all items, so an empty list gives 0.
     */
    fun totalQuantity(): Int {
        return items.sumOf { it.quantity }
    }
}
