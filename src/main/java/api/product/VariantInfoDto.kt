/*
 * Record with a required id and three nullable fields, encoded by VariantInfoDtoSerializer.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable(with = VariantInfoDtoSerializer::class)
data class VariantInfoDto(val id: String, val type: String?, val bundle: Int?, val border: String?) {
    companion object
}
