/*
 * Converts ProductsDto to and from a structure of three elements: a product list at element 0 and
 * two nullable group lists at elements 1 and 2. The element serializers are not built here; they
 * are read by position from ProductsDto.lazySerializers. Entry i must therefore handle element i's
 * type, since the unchecked casts depend on it. deserialize tracks the elements in a bit mask and
 * requires all three, including both nullable lists.
 */
@file:OptIn(InternalSerializationApi::class)

package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProductsDtoSerializer : GeneratedSerializer<ProductsDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.product.ProductsDto", this, 3)
            .apply {
                addElement("products", false)
                addElement("groups", false)
                addElement("advancedGroups", false)
            }

    override fun serialize(encoder: Encoder, value: ProductsDto) {
        val composite = encoder.beginStructure(descriptor)
        // Entry positions must line up with the descriptor indices: 0 for products, 1 for groups
        // and 2 for advancedGroups.
        val serializers = ProductsDto.lazySerializers
        composite.encodeSerializableElement(descriptor, 0, serializers[0].value, value.products)
        // Both group lists may be null and go through the nullable path. products is always
        // written as non-null.
        composite.encodeNullableSerializableElement(descriptor, 1, serializers[1].value, value.groups)
        composite.encodeNullableSerializableElement(descriptor, 2, serializers[2].value, value.advancedGroups)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductsDto {
        val composite = decoder.beginStructure(descriptor)
        val serializers = ProductsDto.lazySerializers
        var shouldContinue = true
        // Bits 1, 2 and 4 stand for products, groups and advancedGroups, so complete input gives
        // 7.
        var seen = 0
        var products: List<ProductDto>? = null
        var groups: List<ProductGroupDto>? = null
        var advancedGroups: List<ProductGroupDto>? = null
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }
                0 -> {
                    // The current list is passed as the previous value, which the decoder may use
                    // if the element appears more than once.
                    products = composite.decodeSerializableElement(
                        descriptor, 0, serializers[0].value as KSerializer<List<ProductDto>>, products,
                    )
                    seen = seen or 1
                }
                1 -> {
                    groups = composite.decodeNullableSerializableElement(
                        descriptor, 1, serializers[1].value as KSerializer<List<ProductGroupDto>>,
                        groups,
                    )
                    seen = seen or 2
                }
                2 -> {
                    advancedGroups = composite.decodeNullableSerializableElement(
                        descriptor, 2, serializers[2].value as KSerializer<List<ProductGroupDto>>,
                        advancedGroups,
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: products and groups present but advancedGroups absent leaves seen at 3. Since 3
        // and 7 is 3, not 7, the check throws instead of returning.
        composite.endStructure(descriptor)
        // Every element is required, the nullable ones included.
        if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor)
        // products!! cannot fail once the check passes, because bit 1 is set only after products
        // receives a decoded list.
        return ProductsDto(products!!, groups, advancedGroups)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ProductsDto.lazySerializers
        // The two group serializers are wrapped with nullable so their descriptors match the
        // nullable elements encoded and decoded above.
        return arrayOf(
            serializers[0].value as KSerializer<List<ProductDto>>,
            (serializers[1].value as KSerializer<List<ProductGroupDto>>).nullable,
            (serializers[2].value as KSerializer<List<ProductGroupDto>>).nullable,
        )
    }
}
