package app.feed

import kotlinx.serialization.Serializable

/**
 * Navigation route to the product details of a catalog, optionally opened on
 * the product with [initialProductId].
 */
@Serializable
public data class ProductDetails(public val catalogId: String,
                                 public val initialProductId: String? = null) : HomeItem()
