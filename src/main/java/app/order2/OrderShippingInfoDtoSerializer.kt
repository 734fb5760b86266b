/*
 * Reads and writes an OrderShippingInfoDto as three non-optional elements: an address, a request
 * and shipments. Address and request use their own serializers. The shipments serializer is taken
 * from OrderShippingInfoDto.serializers at index 2 and cast. deserialize collects the three fields
 * plus a mask of what was read and passes them all to the OrderShippingInfoDto constructor that
 * accepts the mask. serialize writes the elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderShippingInfoDtoSerializer : GeneratedSerializer<OrderShippingInfoDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderShippingInfoDto", this, 3).apply {
            addElement("address", false)
            addElement("request", false)
            addElement("shipments", false)
        }

    /**
     * Listed in the same order as the descriptor's elements, indices 0 to 2, so each child
     * serializer lines up with its element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OrderShippingAddressDto.serializer(),
        OrderShippingRequestDtoSerializer,
        OrderShippingInfoDto.serializers[2]!!.value as KSerializer<Any?>
    )

    override fun deserialize(decoder: Decoder): OrderShippingInfoDto {
        val desc = descriptor
        // Read once here, so every shipments element in the loop uses the same lazily built
        // serializer.
        val serializers = OrderShippingInfoDto.serializers
        val composite = decoder.beginStructure(desc)
        var address: OrderShippingAddressDto? = null
        var request: OrderShippingRequestDto? = null
        var shipments: List<Any>? = null
        // bits of the elements read so far
        var seen = 0
        var cont = true
        while (cont) {
            val i = composite.decodeElementIndex(desc)
            when (i) {
                -1 -> cont = false
                0 -> {
                    // The value read so far is passed as the previous value, and the element's bit
                    // is set only after decoding returns without throwing.
                    address = composite.decodeSerializableElement(desc, 0, OrderShippingAddressDto.serializer(), address); seen = seen or 0x1
                }
                1 -> {
                    request = composite.decodeSerializableElement(desc, 1, OrderShippingRequestDtoSerializer, request); seen = seen or 0x2
                }
                2 -> {
                    shipments = composite.decodeSerializableElement(
                        desc,
                        2,
                        serializers[2]!!.value as DeserializationStrategy<List<Any>>,
                        shipments
                    ); seen = seen or 0x4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // This method makes no mask check itself. seen goes to the constructor unchanged, with
        // 0x1, 0x2 and 0x4 marking address, request and shipments, so 7 means all three were read.
        return OrderShippingInfoDto(seen, address, request, shipments)
    }

    override fun serialize(encoder: Encoder, value: OrderShippingInfoDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val serializers = OrderShippingInfoDto.serializers
        composite.encodeSerializableElement(desc, 0, OrderShippingAddressDto.serializer(), value.address)
        composite.encodeSerializableElement(desc, 1, OrderShippingRequestDtoSerializer, value.request)
        // Writing uses the same index-2 serializer as reading, so both directions agree on how
        // shipments are encoded.
        composite.encodeSerializableElement(desc, 2, serializers[2]!!.value as KSerializer<Any?>, value.shipments)
        composite.endStructure(desc)
    }
}
