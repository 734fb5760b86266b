/*
 * Converts ProductDetailImageDto to and from a two-element structure, with url at index 0 and
 * position at index 1, both required. deserialize loops over the keys the format yields, records
 * each in a bit mask and refuses to build the DTO until both bits are set. serialize writes the
 * same two elements in index order.
 */
package catalog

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

/**
 * `@Serializable` backend for [ProductDetailImageDto].
 */
@OptIn(InternalSerializationApi::class)
object ProductDetailImageDtoSerializer : GeneratedSerializer<ProductDetailImageDto> {
    /**
     * The descriptor takes element descriptors from childSerializers through this, so both lists
     * must keep url before position.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.ProductDetailImageDto",
        this,
        2
    ).apply {
        addElement("url", false)
        addElement("position", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): ProductDetailImageDto {
        val input = decoder.beginStructure(descriptor)
        // url sets bit 1 and position bit 2; position starts at 0 only as a placeholder.
        var seen = 0
        var url: String? = null
        var position = 0
        var done = false
        while (!done) {
            val i = input.decodeElementIndex(descriptor)
            // decodeElementIndex returns DECODE_DONE once the structure is exhausted; any index
            // beyond 1 raises UnknownFieldException.
            when (i) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    url = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    position = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if ((seen and 3) != 3) {
            // An image with only a url gives seen = 1, and 1 and 3 = 1, so decoding stops here.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return ProductDetailImageDto(
            url = url!!,
            position = position,
        )
    }

    override fun serialize(encoder: Encoder, value: ProductDetailImageDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.url)
        output.encodeIntElement(descriptor, 1, value.position)
        output.endStructure(descriptor)
    }
}
