/*
 * Serializable page record with an optional name, layer list and preview URL.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderPageDto(
    val name: String?,
    val layers: List<OrderPageLayerDto>?,
    val previewUrl: String?
) {
    companion object
}
