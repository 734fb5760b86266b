/*
 * Summarises one product page within a category by id, name, preview URL and rank.
 */
package app.catalog.model

data class CatalogV2CategoryProductPageSummaryDomainModel(
    val id: String, val name: String, val previewUrl: String, val rank: Int,
)
