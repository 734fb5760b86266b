/*
 * Converts DeviceVariantDto to and from a kotlinx.serialization structure with one required string
 * element, id. The descriptor built in init fixes each element's name and index. Both serialize
 * and deserialize address elements by those indices, so the order of the addElement calls must
 * match the index numbers used below. Decoding loops over the element indices the decoder reports
 * until it signals the end. It records each element it sees in a bit mask and rejects input that
 * has no id.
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
object DeviceVariantDtoSerializer : GeneratedSerializer<DeviceVariantDto> {

    override val descriptor: SerialDescriptor

    init {
        // The element count passed here, 1, must equal the number of addElement calls that follow.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.abFeature.DeviceVariantDto", this, 1)
        generatedDescriptor.addElement("id", false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer())
    }

    override fun deserialize(decoder: Decoder): DeviceVariantDto {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var id: String? = null
        // Bit 0 is set once id has been read, and throwMissingFieldException uses the mask to tell
        // which element is absent.
        var seenFields = 0
        while (true) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which the decoder returns when the structure has
            // no more elements.
            if (index == -1) {
                break
            }
            // Index 0 is the only declared element, so any other index is rejected.
            if (index != 0) {
                throw UnknownFieldException(index)
            }
            // If id appears more than once, the value read last is kept.
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            seenFields = seenFields or 1
        }
        compositeDecoder.endStructure(serialDescriptor)
        // every element is required
        if ((seenFields and 1) != 1) {
            throwMissingFieldException(seenFields, 1, serialDescriptor)
        }
        // The mask check above guarantees that id was assigned, so this non-null assertion cannot
        // fail.
        return DeviceVariantDto(id!!)
    }

    override fun serialize(encoder: Encoder, value: DeviceVariantDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
