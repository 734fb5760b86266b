/*
 * Single tag label, serialized by ProductGroupItemLabelsDtoSerializer.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable(with = ProductGroupItemLabelsDtoSerializer::class) data class ProductGroupItemLabelsDto(
    val tag: String,
) {
    companion object
}
