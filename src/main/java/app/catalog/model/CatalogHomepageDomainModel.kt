/*
 * Pairs a homepage id with its category entries, kept in a mutable ArrayList that copy() shares
 * rather than duplicates.
 */
package app.catalog.model

data class CatalogHomepageDomainModel(
    val id: String,
    val categoryHomepages: ArrayList<CatalogCategoryHomepageDomainModel>,
)
