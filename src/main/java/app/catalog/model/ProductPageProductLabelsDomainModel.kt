/*
 * Display labels for a product: full name, short name and an optional size.
 */
package app.catalog.model

data class ProductPageProductLabelsDomainModel(
    val name: String,
    val shortName: String,
    val size: String?,
)
