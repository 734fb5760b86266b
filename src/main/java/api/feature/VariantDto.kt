/*
 * Holds one string id, read and written by VariantDtoSerializer.
 */
package api.feature

import kotlinx.serialization.Serializable

@Serializable(with = VariantDtoSerializer::class)
data class VariantDto(
    val id: String
) {
    companion object;
}
