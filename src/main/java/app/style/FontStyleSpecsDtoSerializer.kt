/*
 * Custom kotlinx.serialization serializer that maps FontStyleSpecsDto to a six-element structure
 * whose element order is fixed by the descriptor. deserialize loops over the element indices the
 * decoder reports and records each one in a bit mask. It rejects the result unless every bit is
 * set. serialize writes the same six elements in the same index order, and the three range
 * elements are delegated to FontRangeDtoSerializer. The descriptor, childSerializers and both
 * methods therefore have to change together whenever an element is added or reordered.
 */
package app.style

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FontStyleSpecsDtoSerializer : GeneratedSerializer<FontStyleSpecsDto> {
    /**
     * Indices 0..5 in this block are the indices used by the when branches in deserialize and by
     * serialize, and bit i of the presence mask stands for index i.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quarera.api.client.editorCapabilities.FontStyleSpecsDto") {
            element("isVariable", Boolean.serializer().descriptor, isOptional = false)
            // Nullable but not optional: the key must appear, though its value may be null.
            element("isBold", Boolean.serializer().nullable.descriptor, isOptional = false)
            element("isItalic", Boolean.serializer().nullable.descriptor, isOptional = false)
            element("weightRange", FontRangeDtoSerializer.descriptor, isOptional = false)
            element("widthRange", FontRangeDtoSerializer.descriptor, isOptional = false)
            element("italicRange", FontRangeDtoSerializer.descriptor, isOptional = false)
        }

    /**
     * The same six serializers, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        FontRangeDtoSerializer,
        FontRangeDtoSerializer,
        FontRangeDtoSerializer
    )

    override fun deserialize(decoder: Decoder): FontStyleSpecsDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit i is set once element i has been read, so all six elements together give a full mask
        // of 0x3f.
        var seen = 0
        var isVariable = false
        var isBold: Boolean? = null
        var isItalic: Boolean? = null
        var weightRange: FontAxisDto? = null
        var widthRange: FontAxisDto? = null
        var italicRange: FontAxisDto? = null
        loop@ while (true) {
            // Elements may arrive in any order the format reports. A repeated key is decoded again
            // and only sets the same bit, and any index other than DECODE_DONE or 0..5 throws
            // UnknownFieldException.
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    isVariable = input.decodeBooleanElement(desc, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    // An explicit null still counts as present, so it sets bit 0x2 just like a
                    // real value.
                    isBold = input.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), isBold)
                    seen = seen or 0x2
                }

                2 -> {
                    isItalic = input.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), isItalic)
                    seen = seen or 0x4
                }

                3 -> {
                    weightRange = input.decodeSerializableElement(desc, 3, FontRangeDtoSerializer, weightRange)
                    seen = seen or 0x8
                }

                4 -> {
                    widthRange = input.decodeSerializableElement(desc, 4, FontRangeDtoSerializer, widthRange)
                    seen = seen or 0x10
                }

                5 -> {
                    italicRange = input.decodeSerializableElement(desc, 5, FontRangeDtoSerializer, italicRange)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the presence check, so the whole object is consumed even
        // when an exception follows.
        input.endStructure(desc)
        // All six elements are required
        if ((seen and 0x3f) != 0x3f) {
            // Example: if isItalic never arrived, seen is 0x3B, only bit 2 is clear, and missing
            // becomes ["isItalic"].
            val missing = (0 until desc.elementsCount)
                .filter { (seen and (1 shl it)) == 0 }
                .map { desc.getElementName(it) }
            throw MissingFieldException(missing, desc.serialName)
        }
        // Reaching this line means bits 0x8, 0x10 and 0x20 are set, so each range was assigned a
        // non-null value and the !! assertions hold.
        return FontStyleSpecsDto(isVariable, isBold, isItalic, weightRange!!, widthRange!!, italicRange!!)
    }

    /**
     * Writes all six elements unconditionally in index order, and a null isBold or isItalic is
     * handed to the encoder as null rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: FontStyleSpecsDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isVariable)
        output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isBold)
        output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isItalic)
        output.encodeSerializableElement(descriptor, 3, FontRangeDtoSerializer, value.weightRange)
        output.encodeSerializableElement(descriptor, 4, FontRangeDtoSerializer, value.widthRange)
        output.encodeSerializableElement(descriptor, 5, FontRangeDtoSerializer, value.italicRange)
        output.endStructure(descriptor)
    }
}
