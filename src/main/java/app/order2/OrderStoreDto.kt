package app.order2

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key, timezone included.
 */
@Serializable
data class OrderStoreDto(
    val id: String,
    val brand: String,
    val name: String,
    val address: StoreAddressDto,
    val coordinates: CoordinatesDto,
    val phoneNumber: String,
    val timezone: String?,
    val status: String,
)
