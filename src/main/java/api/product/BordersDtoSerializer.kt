/*
 * Encodes and decodes BordersDto as two nullable BorderDto elements, inner and outer, and hands
 * each nested value to BorderDtoSerializer. Both methods share the descriptor's indices 0 and 1.
 * Decoding tracks which keys arrived in a bit mask.
 */
package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BordersDtoSerializer : GeneratedSerializer<BordersDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.product.BordersDto") {
        element("inner", BorderDtoSerializer.nullable.descriptor)
        element("outer", BorderDtoSerializer.nullable.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BorderDtoSerializer.nullable,
        BorderDtoSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BordersDto {
        val dec = decoder.beginStructure(descriptor)
        // Null here means either not yet read or read as null; only flags tells the two apart.
        var inner: BorderDto? = null
        var outer: BorderDto? = null
        var flags = 0
        var loop = true
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // The current value is passed as the previous value, so a format that merges
                    // repeated keys can build on it.
                    inner = dec.decodeNullableSerializableElement(
                        descriptor, 0, BorderDtoSerializer, inner
                    )
                    flags = flags or 0x1
                }

                1 -> {
                    outer = dec.decodeNullableSerializableElement(
                        descriptor, 1, BorderDtoSerializer, outer
                    )
                    flags = flags or 0x2
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required.
        if ((flags and 0x3) != 0x3) {
            // Nullable does not mean optional: both keys must be present, even as null. Example:
            // input with only inner gives flags 0x1, which fails the 0x3 check.
            throwMissingFieldException(flags, 0x3, descriptor)
        }
        val result = BordersDto(
            inner,
            outer
        )
        return result
    }

    /**
     * Nulls are handed to the encoder as explicit values rather than skipped; whether they appear
     * in the output depends on the format.
     */
    override fun serialize(encoder: Encoder, value: BordersDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(descriptor, 0, BorderDtoSerializer, value.inner)
        enc.encodeNullableSerializableElement(descriptor, 1, BorderDtoSerializer, value.outer)
        enc.endStructure(descriptor)
    }
}
