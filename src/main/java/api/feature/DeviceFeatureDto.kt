/*
 * Serializable record pairing one feature id with a DeviceVariantDto, under a fixed serial name.
 */
package api.feature

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.abFeature.DeviceFeatureDto")
data class DeviceFeatureDto(
    val id: String,
    val variant: DeviceVariantDto,
) {
    companion object
}
