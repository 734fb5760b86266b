/*
 * Maps OrderStatusDto to four required elements: status through the lazy serializer in
 * OrderStatusDto.serializers[0], date as a Long, and errCode and errMessage as nullable strings.
 * Decoding accepts the elements in any order and records each in bit mask i. It rejects unknown
 * indexes and, after endStructure, missing ones. Encoding writes all four in index order.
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
internal object OrderStatusDtoSerializer : GeneratedSerializer<OrderStatusDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quarera.api.client.order.OrderStatusDto",
            this,
            4
        ).apply {
            addElement("status", isOptional = false)
            addElement("date", isOptional = false)
            // Not optional even though errCode may be null: the key must appear, but its value may
            // be null.
            addElement("errCode", isOptional = false)
            addElement("errMessage", isOptional = false)
        }

    /**
     * The order must match the addElement calls; the nullable wrappers let errCode and errMessage
     * carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OrderStatusDto.serializers[0]!!.value,
        Long.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderStatusDto {
        val d = decoder.beginStructure(descriptor)
        val lazySerializers = OrderStatusDto.serializers
        var s0: OrderStatusDto2? = null
        // 0L is a placeholder; date is required, so decoding never returns it unread.
        var s1 = 0L
        var s2: String? = null
        var s3: String? = null
        // Bit mask of the elements that were read
        var i = 0
        var shouldStop = false
        while (!shouldStop) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldStop = true
                0 -> {
                    s0 = d.decodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value as KSerializer<OrderStatusDto2>, s0)
                    i = i or 1
                }
                1 -> {
                    s1 = d.decodeLongElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    // The non-null String serializer is passed, and the nullable variant of the
                    // call handles a null token itself.
                    s2 = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), s2)
                    i = i or 4
                }
                3 -> {
                    s3 = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), s3)
                    i = i or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // All four elements are required
        if ((i and 15) != 15) {
            // Input with only status and date gives i = 3; 3 and 15 is 3, so bits 4 and 8 report
            // errCode and errMessage as missing.
            throwMissingFieldException(i, 15, descriptor)
        }
        // A set bit 0 means s0 was assigned, so the !! holds once the check passes.
        return OrderStatusDto(s0!!, s1, s2, s3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderStatusDto) {
        val d = encoder.beginStructure(descriptor)
        val lazySerializers = OrderStatusDto.serializers
        d.encodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value as KSerializer<OrderStatusDto2>, value.status)
        d.encodeLongElement(descriptor, 1, value.date)
        // This serializer never skips errCode; a null value goes to the encoder as a null element,
        // keeping the key the decoder demands.
        d.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.errCode)
        d.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.errMessage)
        d.endStructure(descriptor)
    }
}
