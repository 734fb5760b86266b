/*
 * Converts BorderDto to and from any kotlinx.serialization format by hand, as four Double
 * elements. The descriptor fixes the element order, childSerializers exposes the matching
 * serializers, and deserialize and serialize address elements by the same indices 0 to 3. Decoding
 * accepts elements in any order the format reports them. It records each one in a bit mask and
 * checks that mask before building the object.
 */
package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BorderDtoSerializer : GeneratedSerializer<BorderDto> {
    /**
     * Element order here fixes the indices used in deserialize and serialize, so reordering or
     * inserting an element must be mirrored in both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.product.BorderDto") {
        element("minStart", Double.serializer().descriptor)
        element("minEnd", Double.serializer().descriptor)
        element("maxStart", Double.serializer().descriptor)
        element("maxEnd", Double.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
    )

    override fun deserialize(decoder: Decoder): BorderDto {
        val dec = decoder.beginStructure(descriptor)
        var minStart: Double = 0.0
        var minEnd: Double = 0.0
        var maxStart: Double = 0.0
        var maxEnd: Double = 0.0
        // Bit n is set once element n is read: minStart 0x1, minEnd 0x2, maxStart 0x4, maxEnd 0x8.
        var flags = 0
        var loop = true
        while (loop) {
            // -1 ends the object, and any index outside 0 to 3 raises UnknownFieldException. A
            // repeated index overwrites the earlier value.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    minStart = dec.decodeDoubleElement(descriptor, 0)
                    flags = flags or 0x1
                }

                1 -> {
                    minEnd = dec.decodeDoubleElement(descriptor, 1)
                    flags = flags or 0x2
                }

                2 -> {
                    maxStart = dec.decodeDoubleElement(descriptor, 2)
                    flags = flags or 0x4
                }

                3 -> {
                    maxEnd = dec.decodeDoubleElement(descriptor, 3)
                    flags = flags or 0x8
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required.
        if ((flags and 0xf) != 0xf) {
            // Example: input without maxEnd leaves flags at 0x7, and 0x7 and 0xf is 0x7, so this
            // throws and the 0.0 placeholders never reach BorderDto.
            throwMissingFieldException(flags, 0xf, descriptor)
        }
        val result = BorderDto(
            minStart,
            minEnd,
            maxStart,
            maxEnd
        )
        return result
    }

    override fun serialize(encoder: Encoder, value: BorderDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeDoubleElement(descriptor, 0, value.minStart)
        enc.encodeDoubleElement(descriptor, 1, value.minEnd)
        enc.encodeDoubleElement(descriptor, 2, value.maxStart)
        enc.encodeDoubleElement(descriptor, 3, value.maxEnd)
        enc.endStructure(descriptor)
    }
}
