/*
 * Converts VariantInfoDto to and from a four-element structure: a required string id plus three
 * nullable elements, two strings and an Int. The descriptor, childSerializers, deserialize and
 * serialize share indices 0 to 3. Decoding gathers the elements in reported order, sets one flags
 * bit each and then constructs the object.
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
object VariantInfoDtoSerializer : GeneratedSerializer<VariantInfoDto> {
    /**
     * Nullable descriptors let type, bundle and border accept null, while id must be a non-null
     * string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.product.VariantInfoDto") {
        element("id", String.serializer().descriptor)
        element("type", String.serializer().nullable.descriptor)
        element("bundle", Int.serializer().nullable.descriptor)
        element("border", String.serializer().nullable.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): VariantInfoDto {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        var bundle: Int? = null
        var border: String? = null
        // Bits: id 0x1, type 0x2, bundle 0x4, border 0x8; all four must be set after the loop.
        var flags = 0
        var loop = true
        while (loop) {
            // -1 ends decoding, and an index outside 0 to 3 throws UnknownFieldException; a
            // repeated index keeps the later value.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    flags = flags or 0x1
                }

                1 -> {
                    type = dec.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), type
                    )
                    flags = flags or 0x2
                }

                2 -> {
                    // The nullable decode wraps the Int serializer, so a null input yields a null
                    // bundle without error.
                    bundle = dec.decodeNullableSerializableElement(
                        descriptor, 2, Int.serializer(), bundle
                    )
                    flags = flags or 0x4
                }

                3 -> {
                    border = dec.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), border
                    )
                    flags = flags or 0x8
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required.
        if ((flags and 0xf) != 0xf) {
            // The nullable elements are still required keys. Example: id, type and bundle alone
            // give flags 0x7, which fails the 0xf check.
            throwMissingFieldException(flags, 0xf, descriptor)
        }
        // Only id needs !!; after the check it is known to be assigned, while the other three may
        // be null.
        val result = VariantInfoDto(
            id!!,
            type,
            bundle,
            border
        )
        return result
    }

    /**
     * Writes all four elements in index order, passing nulls to the encoder instead of omitting
     * them.
     */
    override fun serialize(encoder: Encoder, value: VariantInfoDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        enc.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.bundle)
        enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.border)
        enc.endStructure(descriptor)
    }
}
