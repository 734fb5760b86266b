/*
 * Converts OrderProductDto to and from kotlinx.serialization using two required elements, a string
 * id and a nested labels object. Deserialization records each decoded element in a bit mask,
 * checks after closing the structure that both were seen, and then constructs the product.
 * Serialization writes id and then labels.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrderProductSerializer : GeneratedSerializer<OrderProductDto> {

    /**
     * The order in which addElement is called defines the indices: 0 is id and 1 is labels. Both
     * are marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderProductDto", this, 2).apply {
        addElement("id", false)
        addElement("labels", false)
    }

    /**
     * Entries follow descriptor index order, and neither is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ProductLabelsDtoSerializer)

    override fun deserialize(decoder: Decoder): OrderProductDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // Bit 1 marks id and bit 2 marks labels, so a complete input leaves set = 3.
        var set = 0
        var id: String? = null
        var labels: ProductLabelsDto? = null

        loop@ while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    set = set or 1
                }
                1 -> {
                    // The current labels value is passed as the previous value to the nested
                    // decode.
                    labels = input.decodeSerializableElement(desc, 1, ProductLabelsDtoSerializer, labels)
                    set = set or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // every element is required
        if ((set and 3) != 3) throwMissingFieldException(set, 3, desc)
        // Both !! are reached only after the mask equals 3, which guarantees that each variable
        // was assigned from a non-null decode.
        return OrderProductDto(id!!, labels!!)
    }

    /**
     * Writes the elements in descriptor index order.
     */
    override fun serialize(encoder: Encoder, value: OrderProductDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeSerializableElement(desc, 1, ProductLabelsDtoSerializer, value.labels)
        output.endStructure(desc)
    }

}
