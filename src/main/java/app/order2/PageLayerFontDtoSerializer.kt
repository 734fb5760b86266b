/*
 * Reads and writes a PageLayerFontDto as seven elements: name, url, size, color, and the nullable
 * numbers weight, width and italic. Decoding walks the indices the decoder returns, stores each
 * value in a local and sets that element's bit in seen. After the structure ends, only the first
 * four bits are checked before the object is built. Encoding writes all seven in index order,
 * using nullable element calls for the last three.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PageLayerFontDtoSerializer : GeneratedSerializer<PageLayerFontDto> {

    /**
     * The order of these elements fixes indices 0–6, which childSerializers, deserialize and
     * serialize all rely on. All seven are added as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerFontDto", this, 7).apply {
            addElement("name", false)
            addElement("url", false)
            addElement("size", false)
            addElement("color", false)
            addElement("weight", false)
            addElement("width", false)
            addElement("italic", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Double.serializer(),
        PageLayerFontColorDtoSerializer,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): PageLayerFontDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var name: String? = null
        var url: String? = null
        // size starts at 0.0 because a Double local can't be null, so whether it was read shows
        // only in bit 0x4, not in its value.
        var size: Double = 0.0
        var color: PageLayerFontColorDto? = null
        var weight: Double? = null
        var width: Double? = null
        var italic: Double? = null
        // bits of the elements read so far
        var seen = 0
        var cont = true
        while (cont) {
            val i = composite.decodeElementIndex(desc)
            when (i) {
                -1 -> cont = false
                0 -> { name = composite.decodeStringElement(desc, 0); seen = seen or 0x1 }
                1 -> { url = composite.decodeStringElement(desc, 1); seen = seen or 0x2 }
                2 -> { size = composite.decodeDoubleElement(desc, 2); seen = seen or 0x4 }
                3 -> {
                    color = composite.decodeSerializableElement(desc, 3, PageLayerFontColorDtoSerializer, color); seen = seen or 0x8
                }
                4 -> {
                    // The nullable call lets an encoded null come back as null instead of failing,
                    // and the weight read so far is passed as the previous value.
                    weight = composite.decodeNullableSerializableElement(desc, 4, Double.serializer(), weight); seen = seen or 0x10
                }
                5 -> {
                    width = composite.decodeNullableSerializableElement(desc, 5, Double.serializer(), width); seen = seen or 0x20
                }
                6 -> {
                    italic = composite.decodeNullableSerializableElement(desc, 6, Double.serializer(), italic); seen = seen or 0x40
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // 15 covers bits 0–3, making name, url, size and color required. For example, seen = 0x17
        // (name, url, size, weight) gives 0x17 and 15 = 7 ≠ 15, so app.dispatch.throwMissingFields
        // is called. weight, width and italic may be absent and then stay null.
        if ((seen and 15) != 15) app.dispatch.throwMissingFields(seen, 15, desc)
        return PageLayerFontDto(name!!, url!!, size, color!!, weight, width, italic)
    }

    override fun serialize(encoder: Encoder, value: PageLayerFontDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.name)
        composite.encodeStringElement(desc, 1, value.url)
        composite.encodeDoubleElement(desc, 2, value.size)
        composite.encodeSerializableElement(desc, 3, PageLayerFontColorDtoSerializer, value.color)
        // The nullable encode calls accept a null weight, width or italic, where the non-null
        // element calls above take only present values.
        composite.encodeNullableSerializableElement(desc, 4, Double.serializer(), value.weight)
        composite.encodeNullableSerializableElement(desc, 5, Double.serializer(), value.width)
        composite.encodeNullableSerializableElement(desc, 6, Double.serializer(), value.italic)
        composite.endStructure(desc)
    }
}
