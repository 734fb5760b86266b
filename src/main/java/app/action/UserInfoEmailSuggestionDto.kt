/*
 * Converts a record of a validity flag and an optional suggestion string to and from any
 * kotlinx.serialization format under a fixed serial name. The companion object is itself the
 * serializer. Its descriptor numbers the two fields 0 and 1, serialize writes them in that order,
 * and deserialize reads indices until the decoder reports it is done. Because reading goes by
 * index, the input may list the fields in either order.
 */
package app.action

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable
@SerialName("com.quarera.api.client.action.UserInfoEmailSuggestionDto")
internal data class UserInfoEmailSuggestionDto(
	val isValid: Boolean,
	val suggestion: String?
) {
	/** The serializer the compiler plugin would generate (the build runs without the plugin). */
	companion object : KSerializer<UserInfoEmailSuggestionDto> {
		/**
		 * Returns the companion itself, so every serializer() call gets this same instance.
		 */
		fun serializer(): KSerializer<UserInfoEmailSuggestionDto> = this

		override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.action.UserInfoEmailSuggestionDto") {
			element("isValid", Boolean.serializer().descriptor)
			// Flagged optional in the descriptor, and deserialize leaves suggestion null when it
			// is absent.
			element("suggestion", String.serializer().nullable.descriptor, isOptional = true)
		}

		override fun serialize(encoder: Encoder, value: UserInfoEmailSuggestionDto) = encoder.encodeStructure(descriptor) {
			encodeBooleanElement(descriptor, 0, value.isValid)
			encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.suggestion)
		}

		override fun deserialize(decoder: Decoder): UserInfoEmailSuggestionDto = decoder.decodeStructure(descriptor) {
			var isValid: Boolean? = null
			var suggestion: String? = null
			while (true) {
				// Indices 0 and 1 follow the element order declared in descriptor, and any other
				// index throws SerializationException.
				when (val index = decodeElementIndex(descriptor)) {
					0 -> isValid = decodeBooleanElement(descriptor, 0)
					1 -> suggestion = decodeNullableSerializableElement(descriptor, 1, String.serializer())
					CompositeDecoder.DECODE_DONE -> break
					else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
				}
			}
			// A missing isValid throws MissingFieldException carrying the serial name. For
			// example, input holding only isValid true decodes to (true, null).
			UserInfoEmailSuggestionDto(isValid ?: throw kotlinx.serialization.MissingFieldException("isValid", descriptor.serialName), suggestion)
		}
	}
}
