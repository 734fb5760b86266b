/*
 * Holds a catalog's four string fields plus its sections and categories lists, serialized by
 * CatalogDtoSerializer.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** DTO representing a catalog. */
@Serializable(with = CatalogDtoSerializer::class)
data class CatalogDto internal constructor(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("description") val description: String,
    @SerialName("displayName") val displayName: String,
    @SerialName("sections") val sections: List<CatalogSectionDto>,
    @SerialName("categories") val categories: List<CatalogCategoryDto>,
) {
    /**
     * Entries 4 and 5 must stay non-null because CatalogDtoSerializer dereferences them with !!.
     * PUBLICATION mode lets concurrent first calls each build a list serializer while all readers
     * see one stored value.
     */
    companion object {
        /** Lazily created serializers of the list elements, indexed like the descriptor. */
        val fieldSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CatalogSectionDtoSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CatalogCategoryDto.serializer()) },
        )
    }
}
