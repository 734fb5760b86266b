/*
 * Group name with an optional description, serialized by ProductGroupLabelsDtoSerializer.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable(with = ProductGroupLabelsDtoSerializer::class) data class ProductGroupLabelsDto(
    val name: String,
    val description: String?,
) {
    companion object
}
