/*
 * Serializable product listing: a required list of products plus optional lists of groups and
 * advanced groups.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable
public data class ProductsDto(
    val products: List<ProductDto>,
    val groups: List<ProductGroupDto>?,
    val advancedGroups: List<AdvancedProductGroupDto>?,
) {
    companion object
}
