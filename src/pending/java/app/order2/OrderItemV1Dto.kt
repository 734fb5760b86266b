package app.order2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property is required in input. metadata holds arbitrary JSON as an untyped JsonElement.
 */
@Serializable
data class OrderItemV1Dto(
    val productId: String,
    val product: Product,
    val quantity: Int,
    val unitPrice: Double,
    val previewUrls: List<String>,
    val pages: List<OrderPageDto>,
    val designId: String?,
    val metadata: JsonElement?,
    val version: Int,
    val productPageId: String?,
    val productFlowVersion: ProductFlowVersion,
)
