/*
 * Converts PreviewOverlaysDto to and from a structure of two required strings, landscape at
 * element 0 and portrait at element 1. serialize writes them in index order. deserialize accepts
 * them in any order and tracks them in a bit mask. It throws if either is missing before building
 * the DTO. The descriptor's element order ties together the indices used in all three overrides.
 */
@file:OptIn(InternalSerializationApi::class)

package api.product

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

object PreviewOverlaysDtoSerializer : GeneratedSerializer<PreviewOverlaysDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.product.PreviewOverlaysDto", this, 2)
            .apply {
                addElement("landscape", false)
                addElement("portrait", false)
            }

    override fun serialize(encoder: Encoder, value: PreviewOverlaysDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.landscape)
        composite.encodeStringElement(descriptor, 1, value.portrait)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PreviewOverlaysDto {
        val composite = decoder.beginStructure(descriptor)
        var shouldContinue = true
        // Bit 1 means landscape was read and bit 2 means portrait was read. A repeated element
        // sets the same bit again and keeps its last value.
        var seen = 0
        var landscape: String? = null
        var portrait: String? = null
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }
                0 -> {
                    landscape = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    portrait = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with only portrait gives seen 2. Since 2 and 3 is 2, not 3, the check
        // raises a missing-field exception for landscape.
        composite.endStructure(descriptor)
        // Every element is required.
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        // Neither !! can fail here, because each bit is set only after its string has been
        // assigned.
        return PreviewOverlaysDto(landscape!!, portrait!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())
}
