package app.help

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of the feedback destination [HelpScreens.Feedback] that [DestinationSerializers] hands out (written
 * from it, as the serialization plugin's output would give it; the plugin is off in this build): its serial name is
 * the class name, and both arguments are optional, null when absent.
 */
object FeedbackSerializer : KSerializer<HelpScreens.Feedback> {
    @JvmField
    val serializer: KSerializer<HelpScreens.Feedback> = this

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.help.HelpScreens.Feedback") {
        element("category", String.serializer().nullable.descriptor, isOptional = true)
        element("iconId", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: HelpScreens.Feedback) = encoder.encodeStructure(descriptor) {
        if (value.category != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.category)
        if (value.iconId != null) encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.iconId)
    }

    override fun deserialize(decoder: Decoder): HelpScreens.Feedback = decoder.decodeStructure(descriptor) {
        var category: String? = null
        var iconId: Int? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> category = decodeNullableSerializableElement(descriptor, 0, String.serializer(), category)
                1 -> iconId = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), iconId)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        HelpScreens.Feedback(category, iconId)
    }
}
