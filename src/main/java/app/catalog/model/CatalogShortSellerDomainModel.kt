/*
 * Holds a short seller entry: an integer id, an icon string and display text.
 */
package app.catalog.model

data class CatalogShortSellerDomainModel(
    val id: Int,
    val icon: String,
    val text: String
)
