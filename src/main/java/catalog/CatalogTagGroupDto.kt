/*
 * Catalog tag group record, encoded and decoded by CatalogTagGroupDtoSerializer with four required
 * fields.
 */
package catalog

import kotlinx.serialization.Serializable

@Serializable(with = CatalogTagGroupDtoSerializer::class)
data class CatalogTagGroupDto(
    val id: String, val label: String, val singleSelect: Boolean, val rank: Int
)
