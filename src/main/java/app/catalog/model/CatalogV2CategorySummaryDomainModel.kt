/*
 * Category summary that names its section by string, and whose preview URL may be null.
 */
package app.catalog.model

data class CatalogV2CategorySummaryDomainModel(
    val id: String, val section: String, val name: String, val previewUrl: String?, val rank: Int,
)
