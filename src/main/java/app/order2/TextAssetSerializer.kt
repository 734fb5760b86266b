/*
 * Converts TextAssetPageLayerDto to and from a ten-element structure whose serial name is
 * textAsset. Only position is non-null; the other nine values may be null, yet the decoder still
 * requires every key to be present. PageLayerPositionDtoSerializer handles both position and
 * imagePosition, PageLayerFontDtoSerializer handles font and PageLayerStyleDtoSerializer handles
 * style. The remaining elements use Int, Double and String serializers. descriptor,
 * childSerializers, deserialize and serialize share the index order 0–9, and decoding rejects
 * input unless its ten-bit mask is full.
 */
package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextAssetSerializer : GeneratedSerializer<TextAssetPageLayerDto> {
    /**
     * Ten non-optional elements make the full mask 0x3ff, covering bits 0 through 9. Adding an
     * element here means extending the mask, the when branches, childSerializers and serialize
     * together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("textAsset", this, 10).apply {
        addElement("position", false)
        addElement("text", false)
        addElement("label", false)
        addElement("font", false)
        addElement("letterSpacing", false)
        addElement("lineHeight", false)
        addElement("style", false)
        addElement("storageKey", false)
        addElement("imagePosition", false)
        addElement("textTransform", false)
    }

    /**
     * Slot 0 is the only entry without nullable, matching position as the one non-null element.
     * Slot 8 wraps the same position serializer for imagePosition.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val positionSerializer = PageLayerPositionDtoSerializer
        val stringSerializer = String.serializer()
        return arrayOf(
            positionSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            PageLayerFontDtoSerializer.nullable,
            Int.serializer().nullable,
            Double.serializer().nullable,
            PageLayerStyleDtoSerializer.nullable,
            stringSerializer.nullable,
            positionSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): TextAssetPageLayerDto {
        return decoder.decodeStructure(descriptor) {
            // Bit n of seen marks element n as read. Each value starts as null, so after the loop
            // a null value alone cannot show whether its key was absent or held null.
            var seen = 0
            var position: PageLayerPositionDto? = null
            var text: String? = null
            var label: String? = null
            var font: PageLayerFontDto? = null
            var letterSpacing: Int? = null
            var lineHeight: Double? = null
            var style: PageLayerStyleDto? = null
            var storageKey: String? = null
            var imagePosition: PageLayerPositionDto? = null
            var textTransform: String? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // This uses the non-null decode call because position is the one element
                        // that cannot hold null.
                        position = decodeSerializableElement(descriptor, index, PageLayerPositionDtoSerializer, position)
                        seen = seen or 0x1
                    }
                    1 -> {
                        text = decodeNullableSerializableElement(descriptor, index, String.serializer(), text)
                        seen = seen or 0x2
                    }
                    2 -> {
                        label = decodeNullableSerializableElement(descriptor, index, String.serializer(), label)
                        seen = seen or 0x4
                    }
                    3 -> {
                        font = decodeNullableSerializableElement(descriptor, index, PageLayerFontDtoSerializer, font)
                        seen = seen or 0x8
                    }
                    4 -> {
                        // Int.Companion.serializer() is the same serializer as the
                        // Int.serializer() used in childSerializers and serialize; only the
                        // spelling differs.
                        letterSpacing = decodeNullableSerializableElement(descriptor, index, Int.Companion.serializer(), letterSpacing)
                        seen = seen or 0x10
                    }
                    5 -> {
                        lineHeight = decodeNullableSerializableElement(descriptor, index, Double.Companion.serializer(), lineHeight)
                        seen = seen or 0x20
                    }
                    6 -> {
                        style = decodeNullableSerializableElement(descriptor, index, PageLayerStyleDtoSerializer, style)
                        seen = seen or 0x40
                    }
                    7 -> {
                        storageKey = decodeNullableSerializableElement(descriptor, index, String.serializer(), storageKey)
                        seen = seen or 0x80
                    }
                    8 -> {
                        // imagePosition reuses the serializer of element 0, but through the
                        // nullable decode call, so imagePosition may be null while position may
                        // not.
                        imagePosition = decodeNullableSerializableElement(descriptor, index, PageLayerPositionDtoSerializer, imagePosition)
                        seen = seen or 0x100
                    }
                    9 -> {
                        textTransform = decodeNullableSerializableElement(descriptor, index, String.serializer(), textTransform)
                        seen = seen or 0x200
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required, nullable ones included.
            if (seen != 0x3ff) {
                // Example: input with every key except label and textTransform gives 0x3ff minus
                // 0x4 and 0x200, which is 0x1fb. Elements 2 and 9 are then reported as missing.
                throwMissingFieldException(seen, 0x3ff, descriptor)
            }

            // Arguments are positional and must follow the constructor's parameter order, which
            // matches element indexes 0–9. position!! only restores the non-null type after the
            // mask check.
            TextAssetPageLayerDto(
                position!!,
                text,
                label,
                font,
                letterSpacing,
                lineHeight,
                style,
                storageKey,
                imagePosition,
                textTransform,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TextAssetPageLayerDto) {
        encoder.encodeStructure(descriptor) {
            // Elements are written in index order 0–9. Every nullable element is handed to the
            // encoder even when it is null, mirroring the decoder's demand for all ten keys.
            encodeSerializableElement(descriptor, 0, PageLayerPositionDtoSerializer, value.position)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
            encodeNullableSerializableElement(descriptor, 3, PageLayerFontDtoSerializer, value.font)
            encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.letterSpacing)
            encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.lineHeight)
            encodeNullableSerializableElement(descriptor, 6, PageLayerStyleDtoSerializer, value.style)
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.storageKey)
            encodeNullableSerializableElement(descriptor, 8, PageLayerPositionDtoSerializer, value.imagePosition)
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.textTransform)
        }
    }
}
