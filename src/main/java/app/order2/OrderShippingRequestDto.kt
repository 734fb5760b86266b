/*
 * Declares the shipping request body, which carries a single shippingMethod string and is
 * plugin-serialized.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderShippingRequestDto(
    val shippingMethod: String
)
