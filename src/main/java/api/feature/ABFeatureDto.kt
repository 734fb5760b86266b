/*
 * Serializable record pairing one feature id with its VariantDto, under a fixed serial name.
 */
package api.feature

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.abFeature.ABFeatureDto")
data class ABFeatureDto(
    val id: String,
    val variant: VariantDto,
) {
    companion object
}
