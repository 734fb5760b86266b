/*
 * PartialOrderShippingInfoDto pairs a shipping address with its chosen shipping method.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class PartialOrderShippingInfoDto(
    val address: PartialOrderShippingAddress,
    val shippingMethod: ShippingMethod,
)
