/*
 * Holds optional inner and outer borders, and either may be null independently of the other.
 */
package app.catalog.model

data class ProductPageBordersDomainModel(
    val inner: ProductPageBorderDomainModel?,
    val outer: ProductPageBorderDomainModel?,
)
