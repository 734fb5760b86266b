/*
 * Converts OrderPageDto to and from a structure with three elements, name, layers and previewUrl;
 * each may be null, but each key must be present. descriptor, childSerializers, deserialize and
 * serialize share the index numbering 0–2. layers goes through a list serializer built on
 * OrderPageLayerDtoSerializer, so each layer is handled by that serializer. Decoding collects a
 * three-bit mask of the keys it read and rejects input that lacks any of them.
 */
package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OrderPageSerializer : GeneratedSerializer<OrderPageDto> {
    /**
     * The false argument makes each element non-optional, and together the three elements account
     * for the 0x7 mask checked after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageDto", this, 3).apply {
        addElement("name", false)
        addElement("layers", false)
        addElement("previewUrl", false)
    }

    /**
     * Order follows indexes 0–2. layers is the List serializer for OrderPageLayerDto (SerializerProvider kind 10), wrapped to allow
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // One String serializer instance serves both slot 0 and slot 2.
        return arrayOf(stringSerializer.nullable, ListSerializer(OrderPageLayerDtoSerializer).nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OrderPageDto {
        return decoder.decodeStructure(descriptor) {
            var seen = 0
            var name: String? = null
            // All three values start as null, so a null value cannot tell an absent key from an
            // explicit null. The seen mask is what distinguishes the two cases.
            var layers: List<OrderPageLayerDto>? = null
            var previewUrl: String? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        name = decodeNullableSerializableElement(descriptor, index, String.serializer(), name)
                        seen = seen or 0x1
                    }
                    1 -> {
                        // A new list serializer is built on each read. An explicit null leaves
                        // layers null but still sets bit 1, so the key counts as present.
                        layers = decodeNullableSerializableElement(descriptor, index, ListSerializer(OrderPageLayerDtoSerializer), layers)
                        seen = seen or 0x2
                    }
                    2 -> {
                        previewUrl = decodeNullableSerializableElement(descriptor, index, String.serializer(), previewUrl)
                        seen = seen or 0x4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required, nullable ones included.
            if (seen != 0x7) {
                // Example: input with only name and previewUrl gives seen = 0x5. That differs from
                // 0x7 in bit 1, so layers is reported as missing.
                throwMissingFieldException(seen, 0x7, descriptor)
            }

            OrderPageDto(name = name, layers = layers, previewUrl = previewUrl)
        }
    }

    override fun serialize(encoder: Encoder, value: OrderPageDto) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            // Null values are handed to the encoder as values, so the output carries all three
            // keys whenever the format writes nulls.
            encodeNullableSerializableElement(descriptor, 1, ListSerializer(OrderPageLayerDtoSerializer), value.layers)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.previewUrl)
        }
    }
}
