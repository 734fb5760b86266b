/*
 * Converts AugmentedRealityDto to and from a two-element structure. enabled is a boolean at index
 * 0, and model is a nullable ModelDto at index 1, handled by ModelDtoSerializer. Both elements
 * must be present in the input, although model may carry an explicit null. deserialize reads
 * elements in whatever order the decoder reports them and tracks each one in a bit mask. It builds
 * the object only once both bits are set. serialize always writes both elements and encodes a null
 * model as a null value rather than leaving it out.
 */
package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object AugmentedRealityDtoSerializer : GeneratedSerializer<AugmentedRealityDto> {

    override val descriptor: SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.product.AugmentedRealityDto", this, 2)
        generatedDescriptor.addElement("enabled", false)
        generatedDescriptor.addElement("model", false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 is wrapped with nullable so that the element descriptor for model reports that
        // it accepts null.
        return arrayOf<KSerializer<*>>(Boolean.serializer(), ModelDtoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AugmentedRealityDto {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var decoding = true
        var seenFields = 0
        var modelDto: ModelDto? = null
        // The false default never reaches the result, because the mask check below throws unless
        // index 0 was actually decoded.
        var enabled = false
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index != -1) {
                if (index == 0) {
                    enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 0)
                    seenFields = seenFields or 1
                } else {
                    if (index != 1) {
                        throw UnknownFieldException(index)
                    }
                    // A model that is present but null still sets bit 1, so an explicit null
                    // counts as supplied while a missing key does not.
                    modelDto = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, ModelDtoSerializer, modelDto)
                    seenFields = seenFields or 2
                }
            } else {
                decoding = false
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // every element is required
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, serialDescriptor)
        }
        return AugmentedRealityDto(enabled, modelDto)
    }

    override fun serialize(encoder: Encoder, value: AugmentedRealityDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, value.enabled)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, ModelDtoSerializer, value.model)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
