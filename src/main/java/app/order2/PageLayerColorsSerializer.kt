/*
 * Converts OrderPageLayerColorsDto to and from kotlinx.serialization using three required doubles
 * and a nullable filter object. Deserialization collects elements in any order into locals, sets
 * one mask bit per element, closes the structure, and rejects the input unless all four bits are
 * present. Serialization writes the elements in descriptor order, with the filter written as null
 * when absent.
 */
package app.order2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PageLayerColorsSerializer : GeneratedSerializer<OrderPageLayerColorsDto> {

    /**
     * The indices are 0 brightness, 1 contrast, 2 saturation and 3 filter. All four are marked
     * non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageLayerColorsDto", this, 4).apply {
        addElement("brightness", false)
        addElement("contrast", false)
        addElement("saturation", false)
        addElement("filter", false)
    }

    /**
     * Entries follow index order. Only the filter accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        OrderPageLayerFilterDtoSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): OrderPageLayerColorsDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var set = 0
        // The 0.0 starting values never reach the result: any double left unread leaves its mask
        // bit clear, and the check throws.
        var brightness = 0.0
        var contrast = 0.0
        var saturation = 0.0
        var filter: OrderPageLayerFilterDto? = null

        loop@ while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    brightness = input.decodeDoubleElement(desc, 0)
                    set = set or 1
                }
                1 -> {
                    contrast = input.decodeDoubleElement(desc, 1)
                    set = set or 2
                }
                2 -> {
                    saturation = input.decodeDoubleElement(desc, 2)
                    set = set or 4
                }
                3 -> {
                    // A null filter still counts as present and sets bit 8. Only a missing key
                    // fails.
                    filter = input.decodeNullableSerializableElement(desc, 3, OrderPageLayerFilterDtoSerializer, filter)
                    set = set or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // every element is required
        if ((set and 15) != 15) throwMissingFieldException(set, 15, desc)
        return OrderPageLayerColorsDto(brightness, contrast, saturation, filter)
    }

    /**
     * The three doubles are written with primitive element calls, and the filter goes through the
     * nullable serializable call.
     */
    override fun serialize(encoder: Encoder, value: OrderPageLayerColorsDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeDoubleElement(desc, 0, value.brightness)
        output.encodeDoubleElement(desc, 1, value.contrast)
        output.encodeDoubleElement(desc, 2, value.saturation)
        output.encodeNullableSerializableElement(desc, 3, OrderPageLayerFilterDtoSerializer, value.filter)
        output.endStructure(desc)
    }

}
