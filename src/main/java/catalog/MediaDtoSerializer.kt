/*
 * Converts MediaDto to and from a six-element structure ordered format, designId, productSize,
 * simulations, productFormatRadioIcons and productDetailsImages. Plain strings use direct element
 * calls, and the nullable values go through Int or String serializers wrapped for null.
 * productSize goes through SizeDtoSerializer, and the two lists use the lazy entries at indices 3
 * and 5 of MediaDto.fieldSerializers. deserialize gathers elements into nullable locals, marks
 * each in a bit mask and builds the DTO only when all six bits are set. serialize writes the same
 * elements in the same order.
 */
package catalog

import kotlinx.serialization.DeserializationStrategy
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
import api.product.SizeDto
import api.product.SizeDtoSerializer

/**
 * `@Serializable` backend for [MediaDto].
 */
@OptIn(InternalSerializationApi::class)
object MediaDtoSerializer : GeneratedSerializer<MediaDto> {
    /**
     * All six elements are non-optional, designId and productFormatRadioIcons included: those two
     * accept an explicit null but not a missing key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.MediaDto",
        this,
        6
    ).apply {
        addElement("format", false)
        addElement("designId", false)
        addElement("productSize", false)
        addElement("simulations", false)
        addElement("productFormatRadioIcons", false)
        addElement("productDetailsImages", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val f = MediaDto.fieldSerializers
        // Entries must follow descriptor order; the nullable wrappers at 1 and 4 are what let the
        // descriptor report those elements as nullable.
        return arrayOf(
            String.serializer(),
            Int.serializer().nullable,
            SizeDtoSerializer,
            f[3]!!.value,
            String.serializer().nullable,
            f[5]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): MediaDto {
        val input = decoder.beginStructure(descriptor)
        val f = MediaDto.fieldSerializers
        // Bits 1, 2, 4, 8, 0x10 and 0x20 mark indices 0 to 5, so a full mask is 63.
        var seen = 0
        var format: String? = null
        var designId: Int? = null
        var productSize: SizeDto? = null
        var simulations: List<MediaSimulationDto?>? = null
        var productFormatRadioIcons: String? = null
        var productDetailsImages: List<ProductDetailImageDto?>? = null
        var done = false
        while (!done) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    format = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // A null in the input sets designId to null yet still sets bit 2, so null
                    // counts as present.
                    designId = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), designId)
                    seen = seen or 2
                }
                2 -> {
                    productSize = input.decodeSerializableElement(descriptor, 2, SizeDtoSerializer, productSize)
                    seen = seen or 4
                }
                3 -> {
                    simulations = input.decodeSerializableElement(
                        descriptor,
                        3,
                        f[3]!!.value as DeserializationStrategy<List<MediaSimulationDto?>>,
                        simulations
                    )
                    seen = seen or 8
                }
                4 -> {
                    productFormatRadioIcons = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), productFormatRadioIcons)
                    seen = seen or 0x10
                }
                5 -> {
                    productDetailsImages = input.decodeSerializableElement(
                        descriptor,
                        5,
                        f[5]!!.value as DeserializationStrategy<List<ProductDetailImageDto?>>,
                        productDetailsImages
                    )
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if ((seen and 63) != 63) {
            // Without productSize, seen is 59, and 59 and 63 = 59, so this throws; a null designId
            // still gives 63 and passes.
            throwMissingFieldException(seen, 63, descriptor)
        }
        // designId and productFormatRadioIcons are passed without !! because null is a valid
        // result for them; the other !! are covered by the mask check.
        return MediaDto(
            format = format!!,
            designId = designId,
            productSize = productSize!!,
            simulations = simulations!!,
            productFormatRadioIcons = productFormatRadioIcons,
            productDetailsImages = productDetailsImages!!,
        )
    }

    override fun serialize(encoder: Encoder, value: MediaDto) {
        val output = encoder.beginStructure(descriptor)
        val f = MediaDto.fieldSerializers
        output.encodeStringElement(descriptor, 0, value.format)
        // Nullable elements are written with encodeNullableSerializableElement, which accepts a
        // null value.
        output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.designId)
        output.encodeSerializableElement(descriptor, 2, SizeDtoSerializer, value.productSize)
        output.encodeSerializableElement(descriptor, 3, f[3]!!.value as KSerializer<List<MediaSimulationDto?>>, value.simulations)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.productFormatRadioIcons)
        output.encodeSerializableElement(descriptor, 5, f[5]!!.value as KSerializer<List<ProductDetailImageDto?>>, value.productDetailsImages)
        output.endStructure(descriptor)
    }
}
