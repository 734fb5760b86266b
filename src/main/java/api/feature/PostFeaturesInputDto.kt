/*
 * Wraps a list of DeviceVariantDto in a single required features element.
 */
package api.feature

import kotlinx.serialization.Serializable

@Serializable(with = PostFeaturesInputDtoSerializer::class)
data class PostFeaturesInputDto(
    val features: List<DeviceVariantDto>
) {
    companion object;
}
