/*
 * Encodes and decodes UserInfoEmailDto as a structure with one string element, email, at index 0.
 * The descriptor, serialize and deserialize all refer to that element by the same index, so any
 * added field must get its own index in all three.
 */
package app.refund2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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

/** The serializer the compiler plugin would generate for [UserInfoEmailDto] (the build runs without the plugin). */
object UserInfoEmailDtoSerializer : KSerializer<UserInfoEmailDto> {
    /**
     * The serial name here also appears in the message of the exception thrown when email is
     * missing.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.refundOrder.UserInfoEmailDto") {
        element("email", PrimitiveSerialDescriptor("email", PrimitiveKind.STRING))
    }

    override fun serialize(encoder: Encoder, value: UserInfoEmailDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.email)
    }

    override fun deserialize(decoder: Decoder): UserInfoEmailDto = decoder.decodeStructure(descriptor) {
        var email: String? = null
        // Elements are read in the order the decoder reports them until it signals that the
        // structure is done; any index other than 0 throws.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> email = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
        }
        // Without an email element, decoding fails with MissingFieldException instead of building
        // the DTO with a default.
        UserInfoEmailDto(email ?: throw MissingFieldException("email", descriptor.serialName))
    }
}
