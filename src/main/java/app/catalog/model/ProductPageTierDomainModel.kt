/*
 * Price tier starting at from with a Float unit price; to is nullable, so the upper end can be
 * left unset.
 */
package app.catalog.model

data class ProductPageTierDomainModel(
    val from: Int,
    val to: Int?,
    val unitPrice: Float,
)
