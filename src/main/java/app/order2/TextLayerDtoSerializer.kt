/*
 * Reads and writes TextPageLayerDto as an eight-element structure whose serial name is "text".
 * Only position is non-nullable; the other seven elements may hold null, yet every key is
 * required. deserialize collects values by index in any arrival order and tracks them in an
 * eight-bit mask. It then passes them to the TextPageLayerDto constructor in index order.
 * serialize writes all eight in that same order.
 */
package app.order2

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

@OptIn(InternalSerializationApi::class)
internal object TextLayerDtoSerializer : GeneratedSerializer<TextPageLayerDto> {

    /**
     * When this serializer backs a polymorphic PageLayerDto, kotlinx.serialization uses this
     * serial name as the type discriminator value. Each of the eight elements is added as
     * non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("text", this, 8).apply {
        addElement("position", false)
        addElement("label", false)
        addElement("font", false)
        addElement("lineHeight", false)
        addElement("style", false)
        addElement("letterSpacing", false)
        addElement("textTransform", false)
        addElement("text", false)
    }

    /**
     * Order must follow the descriptor. Index 0, position, is the only child without a nullable
     * wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            PageLayerPositionDtoSerializer,
            stringSerializer.nullable,
            PageLayerFontDtoSerializer.nullable,
            Double.serializer().nullable,
            PageLayerStyleDtoSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TextPageLayerDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit n marks element n as read, so a complete read gives 0xff.
        var mask = 0
        var position: PageLayerPositionDto? = null
        var label: String? = null
        var font: PageLayerFontDto? = null
        var lineHeight: Double? = null
        var style: PageLayerStyleDto? = null
        var letterSpacing: Int? = null
        var textTransform: String? = null
        var text: String? = null
        var reading = true
        while (reading) {
            // Indexes beyond 7 throw UnknownFieldException; the loop ends on DECODE_DONE.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    position = composite.decodeSerializableElement(descriptor, 0, PageLayerPositionDtoSerializer, position)
                    mask = mask or 1
                }
                1 -> {
                    // A null value still counts as a read, so it sets bit 1 just as a string does.
                    label = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                    mask = mask or 2
                }
                2 -> {
                    font = composite.decodeNullableSerializableElement(descriptor, 2, PageLayerFontDtoSerializer, font)
                    mask = mask or 4
                }
                3 -> {
                    lineHeight = composite.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), lineHeight)
                    mask = mask or 8
                }
                4 -> {
                    style = composite.decodeNullableSerializableElement(descriptor, 4, PageLayerStyleDtoSerializer, style)
                    mask = mask or 0x10
                }
                5 -> {
                    letterSpacing = composite.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), letterSpacing)
                    mask = mask or 0x20
                }
                6 -> {
                    textTransform = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), textTransform)
                    mask = mask or 0x40
                }
                7 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), text)
                    mask = mask or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with every key but text yields mask 0x7f. Since 0x7f and 0xff is 0x7f,
        // decoding fails and names text, even though text is nullable.
        if ((mask and 0xff) != 0xff) {
            throwMissingFieldException(mask, 0xff, descriptor)
        }
        // Arguments are passed positionally in descriptor order, so reordering the constructor or
        // the elements would swap same-typed values such as label, textTransform and text.
        // position!! is reached only after bit 0 was set.
        return TextPageLayerDto(position!!, label, font, lineHeight, style, letterSpacing, textTransform, text)
    }

    /**
     * Each nullable element is written through encodeNullableSerializableElement, which passes
     * null to the encoder instead of omitting it here.
     */
    override fun serialize(encoder: Encoder, value: TextPageLayerDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, PageLayerPositionDtoSerializer, value.position)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.label)
        composite.encodeNullableSerializableElement(descriptor, 2, PageLayerFontDtoSerializer, value.font)
        composite.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.lineHeight)
        composite.encodeNullableSerializableElement(descriptor, 4, PageLayerStyleDtoSerializer, value.style)
        composite.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.letterSpacing)
        composite.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.textTransform)
        composite.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.text)
        composite.endStructure(descriptor)
    }
}
