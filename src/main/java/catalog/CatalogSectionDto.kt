/*
 * Holds one catalog section with an integer rank and a list of category ids, serialized through
 * the serializer derived for this @Serializable class.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class CatalogSectionDto(
    val id: String,
    val name: String,
    val rank: Int,
    val categoryIds: List<String>
) {
    /**
     * Index 3 lines up with categoryIds, the only list property.
     */
    companion object {
        // Element serializers, created lazily; null for elements with a plain serializer
        @JvmField
        val fieldSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
