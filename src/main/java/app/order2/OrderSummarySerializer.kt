/*
 * Converts OrderSummaryDto to and from seven required, non-null elements: id, dateCreation,
 * status, itemCount, price, previewImages and deliveryMode. id, dateCreation and itemCount use the
 * direct primitive decode and encode calls. status, price, the image list and the delivery mode
 * are delegated to serializers, obtained through OrderPriceDto's companion serializer() or the
 * reified serializer<T>() lookup. descriptor, childSerializers and both conversion methods rely on
 * the same index order 0–6, and decoding rejects input that lacks any key.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
object OrderSummarySerializer : GeneratedSerializer<OrderSummaryDto> {
    /**
     * There are seven non-optional elements, so the full mask is 0x7f, covering bits 0 through 6.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderSummaryDto", this, 7).apply {
        addElement("id", false)
        addElement("dateCreation", false)
        addElement("status", false)
        addElement("itemCount", false)
        addElement("price", false)
        addElement("previewImages", false)
        addElement("deliveryMode", false)
    }

    /**
     * Entries must follow element index order. Reordering them without also reordering the
     * descriptor would pair elements with the wrong serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer(),
        serializer<OrderStatusDto2>(),
        Int.serializer(),
        OrderPriceDto.serializer(),
        serializer<List<String>>(),
        serializer<DeliveryModeDto>(),
    )

    override fun deserialize(decoder: Decoder): OrderSummaryDto {
        return decoder.decodeStructure(descriptor) {
            var seen = 0
            // lateinit avoids a placeholder string. Reading id before it is assigned would throw
            // UninitializedPropertyAccessException, which the mask check after the loop rules out.
            lateinit var id: String
            var dateCreation = 0L
            var status: OrderStatusDto2? = null
            var itemCount = 0
            var price: OrderPriceDto? = null
            var previewImages: List<String>? = null
            // The local is named delivery, but it holds the deliveryMode element at index 6.
            var delivery: DeliveryModeDto? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        id = decodeStringElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    1 -> {
                        dateCreation = decodeLongElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    2 -> {
                        status = decodeSerializableElement(descriptor, index, serializer<OrderStatusDto2>(), status)
                        seen = seen or 0x4
                    }
                    3 -> {
                        itemCount = decodeIntElement(descriptor, index)
                        seen = seen or 0x8
                    }
                    4 -> {
                        price = decodeSerializableElement(descriptor, index, OrderPriceDto.serializer(), price)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // serializer<List<String>>() resolves the list serializer from the reified
                        // type each time this branch runs.
                        previewImages = decodeSerializableElement(descriptor, index, serializer<List<String>>(), previewImages)
                        seen = seen or 0x20
                    }
                    6 -> {
                        delivery = decodeSerializableElement(descriptor, index, serializer<DeliveryModeDto>(), delivery)
                        seen = seen or 0x40
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required.
            if (seen != 0x7f) {
                // Example: input without price and deliveryMode gives 0x7f minus 0x10 and 0x40,
                // which is 0x2f. Elements 4 and 6 are then reported as missing.
                throwMissingFieldException(seen, 0x7f, descriptor)
            }

            // The mask check above proves that every element was assigned, so the !! calls here
            // only restore the non-null types.
            OrderSummaryDto(id, dateCreation, status!!, itemCount, price!!, previewImages!!, delivery!!)
        }
    }

    override fun serialize(encoder: Encoder, value: OrderSummaryDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeLongElement(descriptor, 1, value.dateCreation)
            encodeSerializableElement(descriptor, 2, serializer<OrderStatusDto2>(), value.status)
            encodeIntElement(descriptor, 3, value.itemCount)
            encodeSerializableElement(descriptor, 4, OrderPriceDto.serializer(), value.price)
            encodeSerializableElement(descriptor, 5, serializer<List<String>>(), value.previewImages)
            encodeSerializableElement(descriptor, 6, serializer<DeliveryModeDto>(), value.deliveryMode)
        }
    }
}
