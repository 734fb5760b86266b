/*
 * Holds one catalog category, including lists of product pages, tags and tag groups whose elements
 * may be null.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class CategoryDto(
    val id: String,
    val name: String,
    val description: String,
    val rank: Int,
    val previewUrl: String,
    val section: String,
    val productPages: List<ProductPageSummaryDto?>,
    val tags: List<String?>,
    val tagGroups: List<TagGroupDto?>
) {
    companion object {
        /**
         * Has one slot per constructor property, in order. The six string and Int slots stay null,
         * and slots 6 to 8 build the nullable-element list serializers on first use. PUBLICATION
         * mode may run a builder more than once under contention but keeps only one result.
         */
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductPageSummaryDtoSerializer.nullable) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer().nullable) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CatalogTagGroupDtoSerializer.nullable) },
        )
    }
}
