/*
 * Converts DpiDto to and from a structure of two integers, minDpi at element 0 and maxDpi at
 * element 1. serialize writes both in index order. deserialize takes them in whatever order the
 * decoder reports, marks each one as a bit and fails if either is absent. Both directions share
 * one descriptor, so the indices in every call must match the addElement order.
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

object DpiDtoSerializer : GeneratedSerializer<DpiDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.product.DpiDto", this, 2)
            .apply {
                // The false argument marks each element as required rather than optional.
                addElement("minDpi", false)
                addElement("maxDpi", false)
            }

    override fun serialize(encoder: Encoder, value: DpiDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.minDpi)
        composite.encodeIntElement(descriptor, 1, value.maxDpi)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DpiDto {
        val composite = decoder.beginStructure(descriptor)
        var shouldContinue = true
        // Bit 1 marks minDpi and bit 2 marks maxDpi, so 3 means both were read.
        var seen = 0
        // These starting zeros never reach the result, because the mask check throws unless both
        // elements were decoded.
        var minDpi = 0
        var maxDpi = 0
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }
                0 -> {
                    minDpi = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    maxDpi = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with only minDpi leaves seen at 1. Since 1 and 3 is 1, not 3, the check
        // below throws a missing-field exception.
        composite.endStructure(descriptor)
        // Every element is required.
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        return DpiDto(minDpi, maxDpi)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
}
