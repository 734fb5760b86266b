package app.order2

import kotlinx.serialization.Serializable

/**
 * All three fields are required, and an empty shipments list still decodes.
 */
@Serializable
data class OrderShippingInfoDto(
    val address: OrderShippingAddressDto,
    val request: OrderShippingRequestDto,
    val shipments: List<OrderShipmentDto>,
) {
    companion object
}
