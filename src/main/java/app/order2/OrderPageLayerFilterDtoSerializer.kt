/*
 * Reads and writes an OrderPageLayerFilterDto as a structure with one required string element, id.
 * deserialize loops over the element indices until the decoder signals the end and records each
 * read in a bit mask. It then checks that mask before building the object. serialize writes id at
 * index 0.
 */
@file:OptIn(InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderPageLayerFilterDtoSerializer : GeneratedSerializer<OrderPageLayerFilterDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageLayerFilterDto", this, 1).apply {
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): OrderPageLayerFilterDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var id: String? = null
        // bits of the elements read so far
        var seen = 0
        var cont = true
        while (cont) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException. A
            // repeated id key overwrites the earlier value while the bit stays set.
            val i = composite.decodeElementIndex(desc)
            when (i) {
                -1 -> cont = false
                0 -> {
                    id = composite.decodeStringElement(desc, 0); seen = seen or 0x1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // The check runs after endStructure. If id never appeared, seen is 0, and 0 and 1 = 0 ≠ 1,
        // so throwMissingFieldException is reached; this is what lets the id!! below pass.
        if (seen and 1 != 1) kotlinx.serialization.internal.throwMissingFieldException(seen, 1, desc)
        return OrderPageLayerFilterDto(id!!)
    }

    override fun serialize(encoder: Encoder, value: OrderPageLayerFilterDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.id)
        composite.endStructure(desc)
    }
}
