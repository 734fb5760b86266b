/*
 * Product page summary data class. Its companion holds lazily built list serializers in slots 4
 * and 5, matching the tags and products fields. The first four slots are null, one for each scalar
 * field.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class ProductPageSummaryDto(
    val id: String,
    val name: String,
    val previewUrl: String,
    val rank: Int,
    val tags: List<String>,
    val products: List<String>
) {
    companion object {
        @JvmField
        val serializers = arrayOf<Lazy<KSerializer<*>>?>(
            null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
        )
    }
}
