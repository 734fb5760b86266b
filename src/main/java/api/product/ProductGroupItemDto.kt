/*
 * Serializable group item with an id, a default flag, optional labels and a projection URL.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable data class ProductGroupItemDto(
    val id: String,
    val default: Boolean,
    val labels: ProductGroupItemLabelsDto?,
    val projectionUrl: String,
) {
    companion object
}
