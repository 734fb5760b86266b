/*
 * Product group record whose products list serializer is created lazily in the companion and
 * shared with ProductGroupDtoSerializer by element index.
 */
package api.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ProductGroupDtoSerializer::class)
data class ProductGroupDto(
    val id: String,
    val default: Boolean,
    val labels: ProductGroupLabelsDto,
    val products: List<ProductDto>,
    val projectionUrl: String,
) {
    companion object {
        // Element serializers built on first use, indexed like the descriptor's elements.
        val lazySerializers =
            arrayOfNulls<Lazy<KSerializer<*>>>(5)

        init {
            // Only slot 3, products, is filled. Under PUBLICATION, concurrent first reads may each
            // build the serializer, but a single instance is kept.
            lazySerializers[3] = lazy(LazyThreadSafetyMode.PUBLICATION, ::productsSerializer)
        }

        private fun productsSerializer(): KSerializer<*> = ListSerializer(ProductDtoSerializer)
    }
}
