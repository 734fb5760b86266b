/*
 * One product's price line: quantity with raw, regular and optional discounted totals.
 */
package app.checkout6

data class CheckoutDetailedPriceDomainModel(
    val productId: String,
    val quantity: Int,
    val discountedTotal: Float?,
    val total: Float,
    val rawTotal: Float,
)
