/*
 * Serializes PageLayerStyleDto by hand: a required alignment string plus a textTransform string
 * that may be null. The descriptor, childSerializers and both conversion methods share indices 0
 * and 1. Decoding loops over whatever indices the format reports and sets one presence bit per
 * element. It builds the style only when both bits are set.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PageLayerStyleDtoSerializer : GeneratedSerializer<PageLayerStyleDto> {
    override fun serialize(encoder: Encoder, value: PageLayerStyleDto) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)

        composite.encodeStringElement(serialDescriptor, 0, value.alignment)
        // textTransform uses the nullable encode call, so a null value is handed to the encoder
        // directly.
        composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, value.textTransform)
        composite.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): PageLayerStyleDto {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var alignment: String? = null
        var textTransform: String? = null
        // Bit n is set once element n has been decoded
        var seen = 0
        var decoding = 1

        while (decoding != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    alignment = composite.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The nullable decode accepts an explicit null for textTransform and still
                    // sets mask value 2, so a null counts as present.
                    textTransform = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, textTransform)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // Infix and binds tighter than !=, so this tests (seen and 3) != 3. A style with no
        // textTransform key gives 1 and fails, even though the property is nullable.
        if (seen and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, serialDescriptor)
        return PageLayerStyleDto(alignment!!, textTransform)
    }


    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerStyleDto", PageLayerStyleDtoSerializer, 2).apply {
            addElement("alignment", false)
            // This element is marked non-optional, so the textTransform key itself is required
            // even though its value may be null.
            addElement("textTransform", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
           return arrayOf(StringSerializer, StringSerializer.nullable)
    }
}
