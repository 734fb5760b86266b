/*
 * Converts PageLayerColorsDto to and from a four-element structure: three Doubles and a nullable
 * filter that is delegated to PageLayerFilterSerializer. serialize writes indices 0 to 3 in order.
 * deserialize accepts the elements in whatever order the decoder reports them, records each one in
 * a bit mask, and throws if any of them is absent.
 */
package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PageLayerColorsSerializer2 : GeneratedSerializer<PageLayerColorsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerColorsDto", this, 4)
        .apply {
            addElement("brightness", false)
            addElement("contrast", false)
            addElement("saturation", false)
            // filter is nullable yet marked non-optional, so its key must appear in input even
            // when the value is null.
            addElement("filter", false)
        }

    /**
     * The nullable wrapper matches the nullable encode and decode calls used for index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer(), Double.serializer(), PageLayerFilterSerializer.nullable)

    override fun serialize(encoder: Encoder, value: PageLayerColorsDto) = encoder.encodeStructure(descriptor) {
        encodeDoubleElement(descriptor, 0, value.brightness)
        encodeDoubleElement(descriptor, 1, value.contrast)
        encodeDoubleElement(descriptor, 2, value.saturation)
        encodeNullableSerializableElement(descriptor, 3, PageLayerFilterSerializer, value.filter)
    }

    override fun deserialize(decoder: Decoder): PageLayerColorsDto {
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3; input with only brightness and filter gives
        // 9, which fails the check against 15.
        var seen = 0
        var brightness = 0.0
        var contrast = 0.0
        var saturation = 0.0
        var filter: PageLayerFilterDto? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> { brightness = decodeDoubleElement(descriptor, idx); seen = seen or 1 }
                    1 -> { contrast = decodeDoubleElement(descriptor, idx); seen = seen or 2 }
                    2 -> { saturation = decodeDoubleElement(descriptor, idx); seen = seen or 4 }
                    // An explicit null filter still sets bit 8, because the mask tracks the key's
                    // presence and not a non-null value.
                    3 -> { filter = decodeNullableSerializableElement(descriptor, idx, PageLayerFilterSerializer, filter); seen = seen or 8 }
                    -1 -> break
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // every element is required
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // The 0.0 defaults are never returned, because the mask check has confirmed that every
        // Double was decoded.
        return PageLayerColorsDto(brightness, contrast, saturation, filter)
    }
}
