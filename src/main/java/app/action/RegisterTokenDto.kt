/*
 * Serializable pair of a token type and a token; the one-argument constructor fixes type to "fcm".
 */
package app.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.action.RegisterTokenDto")
data class RegisterTokenDto(
	val type: String,
	val token: String
) {
	constructor(token: String) : this("fcm", token)
}
