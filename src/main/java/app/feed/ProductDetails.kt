package app.feed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Navigation route to the product details of a catalog, optionally opened on
 * the product with [initialProductId].
 */
@Serializable
public data class ProductDetails(public val catalogId: String,
                                 public val initialProductId: String? = null) : HomeItem() {
    /** The route's serializer, as navigation looks it up on the companion. */
    public companion object {
        public fun serializer(): KSerializer<ProductDetails> = ProductDetailsSerializer
    }
}
