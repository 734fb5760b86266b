/*
 * Holds a product's quantity with its raw, final and optional discounted totals, serializable with
 * kotlinx.serialization.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class DetailedItemPriceDto(
    val productId: String,
    val quantity: Int,
    val discountedTotal: Double?,
    val total: Double,
    val rawTotal: Double
) {
    companion object
}
