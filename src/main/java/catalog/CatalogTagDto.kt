/*
 * Holds one catalog tag; CatalogTagDtoSerializer encodes and decodes it and fetches the
 * CatalogTagType serializer from the lazy array below by index.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CatalogTagDtoSerializer::class)
data class CatalogTagDto(
    val id: String,
    val label: String,
    val type: CatalogTagType,
    val group: String
) {
    /**
     * Only index 2, type, has an entry.
     */
    companion object {
        // Element serializers, created lazily; null for elements with a plain serializer
        @JvmField
        val fieldSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { CatalogTagType.serializer() },
            null
        )
    }
}
