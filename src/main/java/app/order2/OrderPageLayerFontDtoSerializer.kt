/*
 * Encodes and decodes OrderPageLayerFontDto as four required elements: name, url, size, and a
 * nested color handled by OrderPageLayerFontColorDtoSerializer. Both directions use the
 * descriptor's element indices 0 to 3, and childSerializers lists its serializers in the same
 * order. Decoding tracks presence in a four-bit mask and calls the missing-fields helper unless
 * all four bits are set.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderPageLayerFontDtoSerializer : GeneratedSerializer<OrderPageLayerFontDto> {
    /**
     * Writes all four elements in index order with typed encode calls, sending size as a double.
     */
    override fun serialize(encoder: Encoder, value: OrderPageLayerFontDto) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.name)
        composite.encodeStringElement(serialDescriptor, 1, value.url)
        composite.encodeDoubleElement(serialDescriptor, 2, value.size)
        composite.encodeSerializableElement(serialDescriptor, 3, OrderPageLayerFontColorDtoSerializer, value.color)
        composite.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): OrderPageLayerFontDto {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // Bit n is set once element n has been decoded
        var seen = 0
        var name: String? = null
        var url: String? = null
        var color: OrderPageLayerFontColorDto? = null
        // size is a primitive Double that defaults to 0.0, yet it is still required. Only mask
        // value 4 proves it was read.
        var size = 0.0
        var decoding = 1

        while (decoding != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    name = composite.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = composite.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    size = composite.decodeDoubleElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The color object is decoded as a nested structure, with its current value
                    // passed as previousValue.
                    color = composite.decodeSerializableElement(serialDescriptor, 3, OrderPageLayerFontColorDtoSerializer, color)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // 15 is the mask of all four bits. Input lacking color gives seen 7, and 7 and 15 is 7, so
        // app.dispatch.throwMissingFields receives 7, 15 and the descriptor.
        if ((seen and 15) != 15) app.dispatch.throwMissingFields(seen, 15, serialDescriptor)
        return OrderPageLayerFontDto(name!!, url!!, size, color!!)
    }


    /**
     * This property is declared after the methods, but as an object property it is initialised
     * along with the object, before any method can run.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageLayerFontDto", OrderPageLayerFontDtoSerializer, 4).apply {
            addElement("name", false)
            addElement("url", false)
            addElement("size", false)
            addElement("color", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {

        // Positions match the descriptor: two strings, then the double size, then the color
        // serializer.
        return arrayOf(StringSerializer, StringSerializer, DoubleSerializer, OrderPageLayerFontColorDtoSerializer)
    }
}
