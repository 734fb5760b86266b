/*
 * A serializable record of four required string fields, none with defaults.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoDto(
  val email: String,
  val firstName: String,
  val lastName: String,
  val phoneNumber: String
) {
  companion object
}
