package app.order2

import kotlinx.serialization.Serializable

/**
 * Every key is required. street2, street3, state and company may be null.
 */
@Serializable
data class PartialOrderShippingAddressDto(
    val street1: String,
    val street2: String?,
    val street3: String?,
    val city: String,
    val state: String?,
    val zip: String,
    val company: String?,
    val country: String,
)
