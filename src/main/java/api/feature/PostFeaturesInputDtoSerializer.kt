/*
 * Converts PostFeaturesInputDto to and from a structure whose one required element, features, is a
 * list of DeviceVariantDto. That element is handled by a ListSerializer built over
 * DeviceVariantDtoSerializer, so each entry goes through that serializer's own required-id check.
 * deserialize walks the element indices the decoder reports and accepts only index 0. It fails if
 * features never appeared. serialize writes the list at index 0 between beginStructure and
 * endStructure.
 */
package api.feature

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PostFeaturesInputDtoSerializer : GeneratedSerializer<PostFeaturesInputDto> {

    override val descriptor: SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.abFeature.PostFeaturesInputDto", this, 1)
        generatedDescriptor.addElement("features", false)
        descriptor = generatedDescriptor
    }

    /**
     * Built on first use and then reused. PUBLICATION mode allows concurrent first calls to each
     * build an instance, but only one of them is kept.
     */
    private val featuresSerializer: KSerializer<List<DeviceVariantDto>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(DeviceVariantDtoSerializer)
    }

    /**
     * Lists the element serializers in descriptor index order, so position 0 must stay the
     * features serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(featuresSerializer)
    }

    override fun deserialize(decoder: Decoder): PostFeaturesInputDto {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var list: List<DeviceVariantDto>? = null
        var seenFields = 0
        while (true) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                break
            }
            if (index != 0) {
                throw UnknownFieldException(index)
            }
            // The previously read list is passed along, so the format decides how a repeated
            // features element combines with the one already read.
            list = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, featuresSerializer, list)
            seenFields = seenFields or 1
        }
        compositeDecoder.endStructure(serialDescriptor)
        // every element is required
        if ((seenFields and 1) != 1) {
            // An unset bit 0 means no features element arrived. Decoding fails here with a
            // missing-field error rather than at the assertion below.
            throwMissingFieldException(seenFields, 1, serialDescriptor)
        }
        return PostFeaturesInputDto(list!!)
    }

    override fun serialize(encoder: Encoder, value: PostFeaturesInputDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, featuresSerializer, value.features)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
