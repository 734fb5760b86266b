/*
 * Summarises one order-history entry; creationDate is a Long, and isLatest defaults to false.
 */
package app.order.domain

data class OrderHistoryItemDomainModel(
    val id: String,
    val itemCount: Int,
    val creationDate: Long,
    val status: String,
    val price: OrderHistoryPriceDomainModel,
    val images: List<String>,
    val isLatest: Boolean = false,
)
