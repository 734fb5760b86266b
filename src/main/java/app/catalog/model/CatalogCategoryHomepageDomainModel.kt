/*
 * Holds one homepage category entry: id, preview and icon URLs, a name and an integer rank.
 */
package app.catalog.model

data class CatalogCategoryHomepageDomainModel(
    val id: String,
    val previewUrl: String,
    val iconUrl: String,
    val name: String,
    val rank: Int,
)
