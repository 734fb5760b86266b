/*
 * Maps ProductDto to a five-element structure and back, handing labels, price and specs to their
 * own serializers. The descriptor, childSerializers, deserialize and serialize all rely on one
 * index order: id 0, labels 1, price 2, specs 3, relatedSquareProductId 4. Decoding reads elements
 * in whatever order the format reports and records each in a bit of flags. It constructs
 * ProductDto only once all five bits are set.
 */
package api.product

import app.order2.ProductLabelsDto
import app.order2.ProductLabelsDtoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductDtoSerializer : GeneratedSerializer<ProductDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.product.ProductDto") {
        element("id", String.serializer().descriptor)
        element("labels", ProductLabelsDtoSerializer.descriptor)
        element("price", PriceDtoSerializer.descriptor)
        element("specs", SpecsDtoSerializer.descriptor)
        element("relatedSquareProductId", String.serializer().nullable.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ProductLabelsDtoSerializer,
        PriceDtoSerializer,
        SpecsDtoSerializer,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ProductDto {
        val dec = decoder.beginStructure(descriptor)
        // Locals start null to mean not yet read; for relatedSquareProductId, null is also a valid
        // decoded value.
        var id: String? = null
        var labels: ProductLabelsDto? = null
        var price: PriceDto? = null
        var specs: SpecsDto? = null
        var relatedSquareProductId: String? = null
        var flags = 0
        var loop = true
        while (loop) {
            // -1 ends the loop, and an index outside 0 to 4 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    flags = flags or 0x1
                }

                1 -> {
                    // Passing the current labels lets a format that supports merging combine
                    // repeated occurrences; otherwise the last occurrence wins.
                    labels = dec.decodeSerializableElement(
                        descriptor, 1, ProductLabelsDtoSerializer, labels
                    )
                    flags = flags or 0x2
                }

                2 -> {
                    price = dec.decodeSerializableElement(
                        descriptor, 2, PriceDtoSerializer, price
                    )
                    flags = flags or 0x4
                }

                3 -> {
                    specs = dec.decodeSerializableElement(
                        descriptor, 3, SpecsDtoSerializer, specs
                    )
                    flags = flags or 0x8
                }

                4 -> {
                    relatedSquareProductId = dec.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), relatedSquareProductId
                    )
                    // Bit 0x10 marks presence even when the decoded value is null, because the key
                    // is still required.
                    flags = flags or 0x10
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required.
        if ((flags and 0x1f) != 0x1f) {
            // Example: a missing price leaves flags at 0x1b, which differs from 0x1f, so this
            // throws and names the absent element.
            throwMissingFieldException(flags, 0x1f, descriptor)
        }
        // The !! casts cannot fail after the check above, because bits 0x1 to 0x8 guarantee that
        // the four non-null elements were assigned.
        val result = ProductDto(
            id!!,
            labels!!,
            price!!,
            specs!!,
            relatedSquareProductId
        )
        return result
    }

    /**
     * Writes all five elements in index order; relatedSquareProductId is written even when null.
     */
    override fun serialize(encoder: Encoder, value: ProductDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeSerializableElement(descriptor, 1, ProductLabelsDtoSerializer, value.labels)
        enc.encodeSerializableElement(descriptor, 2, PriceDtoSerializer, value.price)
        enc.encodeSerializableElement(descriptor, 3, SpecsDtoSerializer, value.specs)
        enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.relatedSquareProductId)
        enc.endStructure(descriptor)
    }
}
