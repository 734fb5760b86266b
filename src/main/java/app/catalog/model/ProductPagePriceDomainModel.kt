/*
 * Price in one currency string, split into a mutable list of tiers.
 */
package app.catalog.model

data class ProductPagePriceDomainModel(
    val currency: String,
    val tiers: ArrayList<ProductPageTierDomainModel>,
)
