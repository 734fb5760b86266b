/*
 * Converts OrderPageLayerCropDto to and from a five-element structure of four Doubles followed by
 * a ModeEnum. The descriptor fixes each element's name and index, and serialize and deserialize
 * both rely on those same indices. The mode serializer is read from slot 4 of
 * OrderPageLayerCropDto.childSerializers, so that lazy array must hold a non-null entry at index
 * 4.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OrderPageLayerCropDtoSerializer : GeneratedSerializer<OrderPageLayerCropDto> {
    /**
     * These names and this order define the wire format, and indices 0 to 4 must match the ones
     * used below; all five elements are marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageLayerCropDto", this, 5)
        .apply {
            addElement("x", false)
            addElement("y", false)
            addElement("width", false)
            addElement("height", false)
            addElement("mode", false)
        }

    /**
     * The entries must follow descriptor order; only mode needs a serializer from the DTO's
     * companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            OrderPageLayerCropDto.childSerializers[4]!!.value as KSerializer<*>
        )

    override fun serialize(encoder: Encoder, value: OrderPageLayerCropDto) = encoder.encodeStructure(descriptor) {
        encodeDoubleElement(descriptor, 0, value.x)
        encodeDoubleElement(descriptor, 1, value.y)
        encodeDoubleElement(descriptor, 2, value.width)
        encodeDoubleElement(descriptor, 3, value.height)
        encodeSerializableElement(descriptor, 4, OrderPageLayerCropDto.childSerializers[4]!!.value as KSerializer<ModeEnum>, value.mode)
    }

    override fun deserialize(decoder: Decoder): OrderPageLayerCropDto {
        // seen is a presence mask where index i sets bit 1 shl i, so a complete object ends at 31
        // (binary 11111); input missing only height leaves 23 and fails the check below.
        var seen = 0
        var x = 0.0
        var y = 0.0
        var width = 0.0
        var height = 0.0
        var mode: ModeEnum? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // decodeElementIndex returns -1 (DECODE_DONE) when the structure ends; any other
                // index outside 0..4 is rejected.
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> { x = decodeDoubleElement(descriptor, idx); seen = seen or 1 }
                    1 -> { y = decodeDoubleElement(descriptor, idx); seen = seen or 2 }
                    2 -> { width = decodeDoubleElement(descriptor, idx); seen = seen or 4 }
                    3 -> { height = decodeDoubleElement(descriptor, idx); seen = seen or 8 }
                    // The current mode is passed as the previous value argument to
                    // decodeSerializableElement.
                    4 -> { mode = decodeSerializableElement(descriptor, idx, OrderPageLayerCropDto.childSerializers[4]!!.value as KSerializer<ModeEnum>, mode); seen = seen or 0x10 }
                    -1 -> break
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // every element is required
        if ((seen and 31) != 31) throwMissingFieldException(seen, 31, descriptor)
        // The mask is handed to the constructor as its first argument, and mode!! is reached only
        // after the check has confirmed index 4 was decoded.
        return OrderPageLayerCropDto(seen, x, y, width, height, mode!!)
    }
}
