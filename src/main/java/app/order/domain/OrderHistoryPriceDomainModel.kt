/*
 * Holds the totals as Float but taxAmount as Double; discountedTotal may be null.
 */
package app.order.domain

data class OrderHistoryPriceDomainModel(
    val currency: String,
    val total: Float,
    val discountedTotal: Float?,
    val taxAmount: Double,
    val taxDetails: ArrayList<OrderDetailsTaxDetailDomainModel>,
)
