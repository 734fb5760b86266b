/*
 * Converts ModelDto to and from a structure holding a string url at element 0 and a nullable
 * string name at element 1. deserialize loops over the element indices the decoder reports and
 * stores each value in a nullable local. It sets one bit per element and builds the DTO only once
 * both bits are set. serialize and childSerializers follow the same index order as the descriptor.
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

object ModelDtoSerializer : GeneratedSerializer<ModelDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.product.ModelDto", this, 2)
            .apply {
                addElement("url", false)
                addElement("name", false)
            }

    override fun deserialize(decoder: Decoder): ModelDto {
        val composite = decoder.beginStructure(descriptor)
        var shouldContinue = true
        var seen = 0
        // A null url here is only a placeholder. Bit 1 is set right after url receives a decoded
        // string.
        var url: String? = null
        var name: String? = null
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }
                0 -> {
                    url = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The name element must still be present in the input even when its value is
                    // null. Bit 2 is set because the key is present, not because the value is
                    // non-null.
                    name = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(),
                        name,
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Every element is required, the nullable one included.
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        // Example: a url with name null gives seen 3 and ModelDto(url, null). Leaving name out
        // gives seen 1, which throws above before url!! runs.
        return ModelDto(url!!, name)
    }

    override fun serialize(encoder: Encoder, value: ModelDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.url)
        // A null name is written through the nullable path; this code does not skip it.
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )
}
