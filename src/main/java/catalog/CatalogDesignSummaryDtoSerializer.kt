/*
 * Converts CatalogDesignSummaryDto to and from a two-element structure, with id at index 0 and
 * previewUrl at index 1. The descriptor, childSerializers and both transfer methods address
 * elements by those indices. Decoding rejects input unless both keys were seen.
 */
package catalog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * `@Serializable` backend for [CatalogDesignSummaryDto].
 */
@OptIn(InternalSerializationApi::class)
object CatalogDesignSummaryDtoSerializer : GeneratedSerializer<CatalogDesignSummaryDto> {
    /**
     * Passing this lets the descriptor obtain its element descriptors from childSerializers, so
     * both must keep the same element order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.CatalogDesignSummaryDto",
        this,
        2
    ).apply {
        addElement("id", false)
        addElement("previewUrl", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): CatalogDesignSummaryDto {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 records id and bit 1 records previewUrl; an element repeated in the input keeps
        // its last value and leaves the mask unchanged.
        var seen = 0
        var id = 0
        var previewUrl: String? = null
        var done = false
        while (!done) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    previewUrl = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if ((seen and 3) != 3) {
            // Reached when a key is absent: input with only id leaves seen = 1, and 1 and 3 = 1,
            // which is not 3.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check guarantees previewUrl is set, so the !! cannot fail, and id never keeps
        // its 0 placeholder.
        return CatalogDesignSummaryDto(
            id = id,
            previewUrl = previewUrl!!,
        )
    }

    override fun serialize(encoder: Encoder, value: CatalogDesignSummaryDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.previewUrl)
        output.endStructure(descriptor)
    }
}
