/*
 * Reads and writes OrderPageLayerPositionDto as five required elements: the doubles x, y, width
 * and height and the boolean locked. Decoding takes the elements in whatever order the input
 * gives, stores each in a local and sets bit 1 shl index in mask i. After endStructure it demands
 * all five bits, then constructs the value with the mask. Encoding writes the five elements in
 * index order.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object OrderPageLayerPositionDtoSerializer : GeneratedSerializer<OrderPageLayerPositionDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quarera.api.client.order.OrderPageLayerPositionDto",
            this,
            5
        ).apply {
            addElement("x", isOptional = false)
            addElement("y", isOptional = false)
            addElement("width", isOptional = false)
            addElement("height", isOptional = false)
            addElement("locked", isOptional = false)
        }

    /**
     * Entries must stay in the same index order as the addElement calls above, since each position
     * describes that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): OrderPageLayerPositionDto {
        val d = decoder.beginStructure(descriptor)
        // These defaults are only placeholders; every element is required, so a missing one throws
        // before a default could reach the constructor.
        var s0 = 0.0
        var s1 = 0.0
        var s2 = 0.0
        var s3 = 0.0
        var s4 = false
        // Bit mask of the elements that were read
        var i = 0
        var shouldStop = false
        while (!shouldStop) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldStop = true
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already set, so the
                    // mask does not change.
                    s0 = d.decodeDoubleElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    s1 = d.decodeDoubleElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    s2 = d.decodeDoubleElement(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    s3 = d.decodeDoubleElement(descriptor, 3)
                    i = i or 8
                }
                4 -> {
                    s4 = d.decodeBooleanElement(descriptor, 4)
                    i = i or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // All five elements are required
        if ((i and 31) != 31) {
            // If locked is absent, i is 15, and 15 and 31 is 15, so the missing bit 0x10 names
            // "locked" in the exception.
            throwMissingFieldException(i, 31, descriptor)
        }
        // Reached only with i equal to 31, because throwMissingFieldException never returns.
        return OrderPageLayerPositionDto(i, s0, s1, s2, s3, s4)
    }

    override fun serialize(encoder: Encoder, value: OrderPageLayerPositionDto) {
        val d = encoder.beginStructure(descriptor)
        d.encodeDoubleElement(descriptor, 0, value.x)
        d.encodeDoubleElement(descriptor, 1, value.y)
        d.encodeDoubleElement(descriptor, 2, value.width)
        d.encodeDoubleElement(descriptor, 3, value.height)
        d.encodeBooleanElement(descriptor, 4, value.locked)
        d.endStructure(descriptor)
    }
}
