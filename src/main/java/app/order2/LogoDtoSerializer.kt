/*
 * Serializes LogoPageLayerDto by hand under the serial name "logo". It encodes a position through
 * PageLayerPositionDtoSerializer and a nullable url string. It decodes them in any order the
 * format supplies, tracking which elements arrived in a bit mask before it constructs the layer.
 * Element indices in the descriptor, childSerializers, deserialize and serialize must stay
 * aligned.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LogoDtoSerializer : GeneratedSerializer<LogoPageLayerDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("logo", LogoDtoSerializer, 2).apply {
            addElement("position", false)
            // The type of url is nullable, but it is marked non-optional, so the key must be
            // present in the input even when its value is null.
            addElement("url", false)

        }

    /**
     * Order must match the descriptor: index 0 is the position serializer, and index 1 is the
     * nullable string serializer for url.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PageLayerPositionDtoSerializer, StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): LogoPageLayerDto {
        val serialDescriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var position: PageLayerPositionDto? = null
        var url: String? = null
        // Bit n is set once element n has been decoded
        var seen = 0
        var decoding = 1

        while (decoding != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    // The current value is passed as previousValue, and it is null unless the
                    // position key has already appeared in this structure.
                    position = composite.decodeSerializableElement(serialDescriptor, 0, PageLayerPositionDtoSerializer, position)
                    seen = seen or 1
                }
                1 -> {
                    url = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, url)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // Both bits must be set. Position alone gives seen 1, and 1 and 3 is not 3, so the url
        // element is reported missing.
        if (seen and 3 != 3) throwMissingFieldException(seen, 3, serialDescriptor)
        // Only position needs !!, because url may legitimately be null after being decoded as an
        // explicit null.
        return LogoPageLayerDto(position!!, url)
    }

    override fun serialize(encoder: Encoder, value: LogoPageLayerDto)
     {
         val serialDescriptor: SerialDescriptor = descriptor
         var composite = encoder.beginStructure(serialDescriptor)
         val companion = LogoPageLayerDto.Companion
         composite.encodeSerializableElement(serialDescriptor, 0, PageLayerPositionDtoSerializer, value.position)
         composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, value.url)
         composite.endStructure(serialDescriptor)
    }
}
