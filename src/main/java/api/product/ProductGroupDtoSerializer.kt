/*
 * Encodes ProductGroupDto as five elements and decodes it back. Labels go to
 * ProductGroupLabelsDtoSerializer, and the products list goes to the lazy serializer in
 * ProductGroupDto.lazySerializers slot 3. The descriptor, childSerializers and both methods share
 * indices id 0, default 1, labels 2, products 3, projectionUrl 4. Decoding fills locals in
 * reported order, sets one flags bit per element and builds the object only when all five bits are
 * present.
 */
package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductGroupDtoSerializer : GeneratedSerializer<ProductGroupDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.product.ProductGroupDto") {
        element("id", String.serializer().descriptor)
        element("default", Boolean.serializer().descriptor)
        element("labels", ProductGroupLabelsDtoSerializer.descriptor)
        // Building the descriptor forces the lazy list serializer; reading lazySerializers first
        // initializes the ProductGroupDto companion, whose init fills slot 3.
        element("products", ProductGroupDto.lazySerializers[3]!!.value.descriptor)
        element("projectionUrl", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        ProductGroupLabelsDtoSerializer,
        ProductGroupDto.lazySerializers[3]!!.value,
        String.serializer(),
    )

    /**
     * The cast of slot 3 to KSerializer<List<ProductDto>> is unchecked; it holds because
     * productsSerializer builds a ListSerializer of ProductDtoSerializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductGroupDto {
        val dec = decoder.beginStructure(descriptor)
        val lazySers = ProductGroupDto.lazySerializers
        var id: String? = null
        // Boolean cannot be null, so false is only a placeholder; bit 0x2, not this value, shows
        // whether default was read.
        var default: Boolean = false
        var labels: ProductGroupLabelsDto? = null
        var products: List<ProductDto>? = null
        var projectionUrl: String? = null
        var flags = 0
        var loop = true
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    flags = flags or 0x1
                }

                1 -> {
                    default = dec.decodeBooleanElement(descriptor, 1)
                    flags = flags or 0x2
                }

                2 -> {
                    labels = dec.decodeSerializableElement(
                        descriptor, 2, ProductGroupLabelsDtoSerializer, labels
                    )
                    flags = flags or 0x4
                }

                // Products are decoded as a whole list through the lazy serializer, and the
                // current value is passed as the previous one for formats that merge.
                3 -> {
                    products = dec.decodeSerializableElement(
                        descriptor, 3, lazySers[3]!!.value as KSerializer<List<ProductDto>>, products
                    )
                    flags = flags or 0x8
                }

                4 -> {
                    projectionUrl = dec.decodeStringElement(descriptor, 4)
                    flags = flags or 0x10
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required.
        if ((flags and 0x1f) != 0x1f) {
            // Example: input lacking projectionUrl gives flags 0x0f, which fails the 0x1f check
            // and throws before any !! below.
            throwMissingFieldException(flags, 0x1f, descriptor)
        }
        val result = ProductGroupDto(
            id!!,
            default,
            labels!!,
            products!!,
            projectionUrl!!
        )
        return result
    }

    /**
     * Writes every element in index order through the same lazy list serializer that decoding
     * uses.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProductGroupDto) {
        val enc = encoder.beginStructure(descriptor)
        val lazySers = ProductGroupDto.lazySerializers
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeBooleanElement(descriptor, 1, value.default)
        enc.encodeSerializableElement(descriptor, 2, ProductGroupLabelsDtoSerializer, value.labels)
        enc.encodeSerializableElement(descriptor, 3, lazySers[3]!!.value as KSerializer<List<ProductDto>>, value.products)
        enc.encodeStringElement(descriptor, 4, value.projectionUrl)
        enc.endStructure(descriptor)
    }
}
