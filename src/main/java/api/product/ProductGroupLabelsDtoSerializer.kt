/*
 * Converts ProductGroupLabelsDto to and from a structure holding a required string name at element
 * 0 and a nullable string description at element 1. deserialize collects the elements in any order
 * and sets one bit per element seen. It builds the DTO only when both bits are set, so description
 * must be present even when its value is null. serialize writes description through the nullable
 * path, and childSerializers marks that element nullable to match.
 */
@file:OptIn(InternalSerializationApi::class)

package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProductGroupLabelsDtoSerializer : GeneratedSerializer<ProductGroupLabelsDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.product.ProductGroupLabelsDto", this, 2)
            .apply {
                addElement("name", false)
                addElement("description", false)
            }

    override fun serialize(encoder: Encoder, value: ProductGroupLabelsDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductGroupLabelsDto {
        val composite = decoder.beginStructure(descriptor)
        var shouldContinue = true
        // Bit 1 stands for name and bit 2 for description, so complete input gives 3.
        var seen = 0
        var name: String? = null
        var description: String? = null
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The nullable path lets an explicit null value through, and the element still
                    // counts as present.
                    description = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(),
                        description,
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: name "A" with description null gives seen 3 and ProductGroupLabelsDto("A",
        // null). With no description entry at all, seen is 1 and the check throws.
        composite.endStructure(descriptor)
        // Every element is required, the nullable one included.
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        return ProductGroupLabelsDto(name!!, description)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )
}
