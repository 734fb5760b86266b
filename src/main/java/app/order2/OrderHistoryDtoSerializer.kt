/*
 * Reads and writes OrderHistoryDto as a structure with one required element, "orders", which is a
 * list of OrderSummaryDto. Decoding, encoding and childSerializers all take that list serializer
 * from OrderHistoryDto.lazySerializers[0] and cast it, so that slot must be non-null and must hold
 * a list serializer. Decoding loops over the element indexes the input yields until DECODE_DONE.
 * It then checks that "orders" was seen before it builds the object.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object OrderHistoryDtoSerializer : GeneratedSerializer<OrderHistoryDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quarera.api.client.order.OrderHistoryDto",
            this,
            1
        ).apply {
            addElement("orders", isOptional = false)
        }

    /**
     * This reuses OrderHistoryDto.lazySerializers[0], the same instance that deserialize and
     * serialize cast to the OrderSummaryDto list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OrderHistoryDto.lazySerializers[0]!!.value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderHistoryDto {
        val d = decoder.beginStructure(descriptor)
        val lazySerializers = OrderHistoryDto.lazySerializers
        var s0: List<OrderSummaryDto>? = null
        // Bit mask of the elements that were read
        var i = 0
        var shouldStop = false
        while (!shouldStop) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldStop = true
                0 -> {
                    s0 = d.decodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value as KSerializer<List<OrderSummaryDto>>, s0)
                    // With a single element, assigning 1 sets the same bit that i or 1 would.
                    i = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // For input with no "orders" key, i stays 0, and 0 and 1 is 0, so
        // throwMissingFieldException, which never returns, reports the element; past this check s0
        // has been assigned.
        if ((i and 1) != 1) {
            throwMissingFieldException(i, 1, descriptor)
        }
        return OrderHistoryDto(s0!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderHistoryDto) {
        val d = encoder.beginStructure(descriptor)
        val lazySerializers = OrderHistoryDto.lazySerializers
        // Always written, also for an empty list, so the output carries the key the decoder
        // requires.
        d.encodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value as KSerializer<List<OrderSummaryDto>>, value.orders)
        d.endStructure(descriptor)
    }
}
