/*
 * Holds one string id, read and written by DeviceVariantDtoSerializer.
 */
package api.feature

import kotlinx.serialization.Serializable

@Serializable(with = DeviceVariantDtoSerializer::class)
data class DeviceVariantDto(
    val id: String
) {
    companion object;
}
