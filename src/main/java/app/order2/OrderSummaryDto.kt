/*
 * Serializable order summary whose fields are all non-null and, having no defaults, all required
 * keys.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderSummaryDto(
    val id: String,
    val dateCreation: Long,
    val status: OrderStatusDto2,
    val itemCount: Int,
    val price: OrderPriceDto,
    val previewImages: List<String>,
    val deliveryMode: DeliveryModeDto
) {
    companion object
}
