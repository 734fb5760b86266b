/*
 * Converts DetailedItemPriceDto to and from a structure of five elements: productId, quantity, a
 * discountedTotal that may be null, total and rawTotal. descriptor fixes the element names and
 * indexes 0–4, and childSerializers supplies the matching element serializers. deserialize and
 * serialize both address elements by those same indexes, so all four must change together.
 * Decoding records each element it reads as one bit of a mask and builds the object only when all
 * five bits are set.
 */
package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DetailedItemPriceSerializer : GeneratedSerializer<DetailedItemPriceDto> {
    /**
     * Each addElement call takes the next index in call order. Its false argument marks the
     * element as not optional, which is why the mask checked in deserialize covers all five
     * elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.DetailedItemPriceDto", this, 5).apply {
        addElement("productId", false)
        addElement("quantity", false)
        addElement("discountedTotal", false)
        addElement("total", false)
        addElement("rawTotal", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = Double.serializer()
        // Array position must equal element index. Only slot 2 is wrapped with nullable because
        // discountedTotal is the one element that may be null; total and rawTotal reuse the same
        // plain Double serializer.
        return arrayOf(String.serializer(), Int.serializer(), doubleSerializer.nullable, doubleSerializer, doubleSerializer)
    }

    override fun deserialize(decoder: Decoder): DetailedItemPriceDto {
        return decoder.decodeStructure(descriptor) {
            // Bit n of seen is set when element n is read. The starting values below are only
            // placeholders, since the check after the loop guarantees that each one has been
            // overwritten.
            var seen = 0
            var productId = ""
            var quantity = 0
            var discountedTotal: Double? = null
            var total = 0.0
            var rawTotal = 0.0

            while (true) {
                // Elements may arrive in any order. A key repeated in the input overwrites the
                // earlier value, and OR-ing the same bit again leaves seen unchanged.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        productId = decodeStringElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    1 -> {
                        quantity = decodeIntElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    2 -> {
                        discountedTotal = decodeNullableSerializableElement(descriptor, index, Double.serializer(), discountedTotal)
                        seen = seen or 0x4
                    }
                    3 -> {
                        total = decodeDoubleElement(descriptor, index)
                        seen = seen or 0x8
                    }
                    4 -> {
                        rawTotal = decodeDoubleElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required, nullable ones included.
            if (seen != 0x1f) {
                // Example: input without total gives seen = 0x1|0x2|0x4|0x10 = 0x17. That differs
                // from 0x1f only in bit 3, so total is the element reported as missing.
                throwMissingFieldException(seen, 0x1f, descriptor)
            }

            DetailedItemPriceDto(productId, quantity, discountedTotal, total, rawTotal)
        }
    }

    override fun serialize(encoder: Encoder, value: DetailedItemPriceDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.productId)
            encodeIntElement(descriptor, 1, value.quantity)
            // A null discountedTotal is handed to the encoder as a value rather than being left
            // out, matching the decoder's demand that key 2 be present.
            encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.discountedTotal)
            encodeDoubleElement(descriptor, 3, value.total)
            encodeDoubleElement(descriptor, 4, value.rawTotal)
        }
    }
}
