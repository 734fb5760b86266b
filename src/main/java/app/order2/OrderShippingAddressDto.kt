/*
 * Holds a shipping address whose street1, city, zip and country are non-null. serializer() returns
 * OrderShippingAddressDtoSerializer.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderShippingAddressDto(
    val street1: String,
    val street2: String?,
    val street3: String?,
    val city: String,
    val state: String?,
    val zip: String,
    val company: String?,
    val country: String
) {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<OrderShippingAddressDto> = OrderShippingAddressDtoSerializer
    }
}
