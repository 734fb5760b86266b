/*
 * Serializes OptInDto with kotlinx.serialization as a three-field structure. The descriptor fixes
 * each element's name and index, and serialize and deserialize both address the fields by those
 * indices, so all three must change together.
 */
package renberix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The serializer the compiler plugin would generate for [OptInDto] (the build runs without the plugin). */
object OptInDtoSerializer : KSerializer<OptInDto> {
    /**
     * The order of the elements sets the indices both directions use: 0 email, 1 phoneNumber, 2
     * isSubscribed.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("renberix.OptInDto") {
        element("email", PrimitiveSerialDescriptor("email", PrimitiveKind.STRING))
        element("phoneNumber", PrimitiveSerialDescriptor("phoneNumber", PrimitiveKind.STRING))
        element("isSubscribed", PrimitiveSerialDescriptor("isSubscribed", PrimitiveKind.BOOLEAN))
    }

    /**
     * All three fields are written every time, and none is skipped as a default.
     */
    override fun serialize(encoder: Encoder, value: OptInDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.email)
        encodeStringElement(descriptor, 1, value.phoneNumber)
        encodeBooleanElement(descriptor, 2, value.isSubscribed)
    }

    override fun deserialize(decoder: Decoder): OptInDto = decoder.decodeStructure(descriptor) {
        // Fields missing from the input keep these values, so an input holding only an email
        // decodes with an empty phone number and isSubscribed true.
        var email = ""
        var phoneNumber = ""
        var isSubscribed = true
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> email = decodeStringElement(descriptor, 0)
                1 -> phoneNumber = decodeStringElement(descriptor, 1)
                2 -> isSubscribed = decodeBooleanElement(descriptor, 2)
                // Any index other than 0 to 2 fails the whole decode instead of being skipped.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
        }
        OptInDto(email, phoneNumber, isSubscribed)
    }
}
