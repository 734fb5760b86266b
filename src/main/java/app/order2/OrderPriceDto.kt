/*
 * OrderPriceDto holds an order's price breakdown: currency, totals, prepaid and remaining amounts,
 * shipping, and taxes.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderPriceDto(
    val currency: Currency2,
    val rawTotal: Double,
    val total: Double,
    val discountedTotal: Double?,
    val prepaidTotal: Double?,
    val remainingTotal: Double,
    val prepaidType: PrepaidType,
    val shippingAmount: Double?,
    val taxAmount: Double,
    val taxDetails: List<TaxDetailDto>,
) {
    /**
     * serializer() returns OrderPriceDtoSerializer, so callers that ask the companion for a
     * serializer get that object.
     */
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<OrderPriceDto> = OrderPriceDtoSerializer
    }
}
