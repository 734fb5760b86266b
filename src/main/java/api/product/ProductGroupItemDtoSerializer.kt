/*
 * Reads and writes ProductGroupItemDto as four elements: id, default, an optional labels object
 * and projectionUrl. Nested labels go through ProductGroupItemLabelsDtoSerializer wrapped as
 * nullable. The descriptor, childSerializers and both methods share indices 0 to 3. Decoding uses
 * one flags bit per element to require all four.
 */
package api.product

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
object ProductGroupItemDtoSerializer : GeneratedSerializer<ProductGroupItemDto> {
    /**
     * The labels element is declared with a nullable descriptor, so the format may accept null for
     * it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.product.ProductGroupItemDto") {
        element("id", String.serializer().descriptor)
        element("default", Boolean.serializer().descriptor)
        element("labels", ProductGroupItemLabelsDtoSerializer.nullable.descriptor)
        element("projectionUrl", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        ProductGroupItemLabelsDtoSerializer.nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ProductGroupItemDto {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        // false is a placeholder; bit 0x2 records whether the default element was actually read.
        var default: Boolean = false
        var labels: ProductGroupItemLabelsDto? = null
        var projectionUrl: String? = null
        var flags = 0
        var loop = true
        while (loop) {
            // -1 finishes the object, and any index outside 0 to 3 throws UnknownFieldException; a
            // repeated index overwrites the earlier value.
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
                    // A null labels value is accepted here but still sets bit 0x4, so the key must
                    // appear even when it carries null.
                    labels = dec.decodeNullableSerializableElement(
                        descriptor, 2, ProductGroupItemLabelsDtoSerializer, labels
                    )
                    flags = flags or 0x4
                }

                3 -> {
                    projectionUrl = dec.decodeStringElement(descriptor, 3)
                    flags = flags or 0x8
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required.
        if ((flags and 0xf) != 0xf) {
            // Example: id, default and projectionUrl without labels give flags 0xb, which fails
            // the 0xf check.
            throwMissingFieldException(flags, 0xf, descriptor)
        }
        // After the check, id and projectionUrl are known to be assigned, so !! cannot throw;
        // labels stays nullable.
        val result = ProductGroupItemDto(
            id!!,
            default,
            labels,
            projectionUrl!!
        )
        return result
    }

    /**
     * Emits all four elements in index order; a null labels is passed to the encoder as an
     * explicit null.
     */
    override fun serialize(encoder: Encoder, value: ProductGroupItemDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeBooleanElement(descriptor, 1, value.default)
        enc.encodeNullableSerializableElement(descriptor, 2, ProductGroupItemLabelsDtoSerializer, value.labels)
        enc.encodeStringElement(descriptor, 3, value.projectionUrl)
        enc.endStructure(descriptor)
    }
}
