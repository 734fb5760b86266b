/*
 * Shipment record: tracking number and URL required, method and carrier nullable.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderShipmentDto(
    val trackingNumber: String,
    val trackingUrl: String,
    val shippingMethod: String?,
    val carrier: String?,
)
