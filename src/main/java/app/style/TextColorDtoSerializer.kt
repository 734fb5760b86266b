/*
 * Custom serializer that maps TextColorDto to a four-element structure with keys r, g, b and a,
 * which can be read in any order and are written in index order. deserialize tracks the keys it
 * has seen in a four-bit mask and throws MissingFieldException unless all four are present.
 */
package app.style

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextColorDtoSerializer : GeneratedSerializer<TextColorDto> {
    /**
     * Element index i corresponds to bit 1 shl i in the mask, so r is 0x1 and a is 0x8.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quarera.api.client.editorCapabilities.TextColorDto") {
            element("r", Int.serializer().descriptor, isOptional = false)
            element("g", Int.serializer().descriptor, isOptional = false)
            element("b", Int.serializer().descriptor, isOptional = false)
            element("a", Int.serializer().descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): TextColorDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var seen = 0
        // These zero defaults are never returned, since any channel left unread fails the mask
        // check below.
        var red = 0
        var green = 0
        var blue = 0
        var alpha = 0
        loop@ while (true) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Any Int is accepted, and no range check is applied to the channel values
                    // here.
                    red = input.decodeIntElement(desc, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    green = input.decodeIntElement(desc, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    blue = input.decodeIntElement(desc, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    alpha = input.decodeIntElement(desc, 3)
                    seen = seen or 0x8
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Closed before the presence check, so the whole object is read first.
        input.endStructure(desc)
        // All four channels are required
        if ((seen and 0xf) != 0xf) {
            // Example: {"r":255,"g":0,"b":0} leaves seen at 0x7, so missing is ["a"].
            val missing = (0 until desc.elementsCount)
                .filter { (seen and (1 shl it)) == 0 }
                .map { desc.getElementName(it) }
            throw MissingFieldException(missing, desc.serialName)
        }
        // At this point seen is exactly 0xf, because no branch sets a higher bit. It is passed
        // first, ahead of the four channels.
        return TextColorDto(seen, red, green, blue, alpha)
    }

    /**
     * Always writes all four channels in r, g, b, a order, matching the descriptor indices.
     */
    override fun serialize(encoder: Encoder, value: TextColorDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.red)
        output.encodeIntElement(descriptor, 1, value.green)
        output.encodeIntElement(descriptor, 2, value.blue)
        output.encodeIntElement(descriptor, 3, value.alpha)
        output.endStructure(descriptor)
    }
}
