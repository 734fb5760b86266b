/*
 * Full category with a nullable preview URL, a section string and a mutable list of product page
 * summaries that copy() shares.
 */
package app.catalog.model

data class CatalogV2CategoryDomainModel(
    val id: String,
    val name: String,
    val description: String,
    val rank: Int,
    val previewUrl: String?,
    val section: String,
    val productPages: ArrayList<CatalogV2CategoryProductPageSummaryDomainModel>,
)
