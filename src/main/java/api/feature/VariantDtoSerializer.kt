/*
 * Converts VariantDto to and from a structure with a single required string element, id, at index
 * 0. The descriptor set up in init defines that element. deserialize and serialize both refer to
 * it by index, so the two must stay aligned. Decoding reads elements until the decoder signals the
 * end and marks id in a bit mask when it is seen. If the mask lacks that bit, it throws a
 * missing-field error, which means a VariantDto is only built from input that supplied an id.
 */
package api.feature

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VariantDtoSerializer : GeneratedSerializer<VariantDto> {

    override val descriptor: SerialDescriptor

    init {
        // The element count, 1, must equal the number of addElement calls that follow.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.abFeature.VariantDto", this, 1)
        generatedDescriptor.addElement("id", false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer())
    }

    override fun deserialize(decoder: Decoder): VariantDto {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var id: String? = null
        // Bit 0 records that id was read. The check after the loop relies on this bit.
        var seenFields = 0
        while (true) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // -1 is CompositeDecoder.DECODE_DONE, the end-of-structure signal.
            if (index == -1) {
                break
            }
            if (index != 0) {
                throw UnknownFieldException(index)
            }
            // A repeated id overwrites the earlier value, so the last one read wins.
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            seenFields = seenFields or 1
        }
        compositeDecoder.endStructure(serialDescriptor)
        // every element is required
        if ((seenFields and 1) != 1) {
            throwMissingFieldException(seenFields, 1, serialDescriptor)
        }
        // The preceding mask check ensures id is non-null at this point.
        return VariantDto(id!!)
    }

    override fun serialize(encoder: Encoder, value: VariantDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
