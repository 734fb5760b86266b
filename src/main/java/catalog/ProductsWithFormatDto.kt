/*
 * Format name plus product list. Slot 1 of the companion's lazySerializers supplies the list
 * serializer that ProductsWithFormatDtoSerializer reads, and slot 0 stays null for the string.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ProductsWithFormatDtoSerializer::class)
data class ProductsWithFormatDto(val format: String, val products: List<String>) {
    companion object {
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
