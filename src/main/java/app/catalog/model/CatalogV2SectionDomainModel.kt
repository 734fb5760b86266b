/*
 * Holds one catalog section: id, name and integer rank.
 */
package app.catalog.model

data class CatalogV2SectionDomainModel(
    val id: String, val name: String, val rank: Int,
)
