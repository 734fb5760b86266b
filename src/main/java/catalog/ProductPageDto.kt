/*
 * Holds one product page: identifying strings, optional legal text, and four lists of nested
 * media, product-format, tag and design objects. ProductPageDtoSerializer encodes and decodes it
 * and looks up the list serializers in the lazy array below by element index.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ProductPageDtoSerializer::class)
data class ProductPageDto(
    val id: String,
    val categoryId: String,
    val name: String,
    val description: String,
    val licenseLegalLines: String?,
    val media: List<MediaDto>,
    val productsWithFormat: List<ProductWithFormatDto>,
    val tags: List<CatalogTagDto>,
    val designs: List<DesignDto>
) {
    /**
     * Indices 5 to 8 match media, productsWithFormat, tags and designs. PUBLICATION mode lets
     * racing threads each build a serializer but keeps only the first result.
     */
    companion object {
        // Element serializers, created lazily; null for elements with a plain serializer
        @JvmField
        val fieldSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MediaDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductWithFormatDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CatalogTagDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(DesignDto.serializer()) }
        )
    }
}
