package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer

/**
 * The type of a catalog tag; its serial name and constants are those DefinitionFactory registers.
 */
@Serializable
enum class CatalogTagType {
    TECHNICAL, COLORS, DESCRIPTIVE, USE_CASE, EXTRA;

    companion object {
        @JvmField
        val serializerLazy: Lazy<KSerializer<CatalogTagType>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            EnumSerializer("com.quarera.api.client.catalog.TypeEnum", entries.toTypedArray())
        }

        fun serializer(): KSerializer<CatalogTagType> = serializerLazy.value
    }
}
