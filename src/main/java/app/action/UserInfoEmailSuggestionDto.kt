package app.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not this class name, identifies the type when serialized.
 */
@Serializable
@SerialName("com.quarera.api.client.action.UserInfoEmailSuggestionDto")
internal data class UserInfoEmailSuggestionDto(
	val isValid: Boolean,
	val suggestion: String?
)
