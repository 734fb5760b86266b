/*
 * Plain user record holding an email, a first and last name, and a phone number.
 */
package app.upload

data class UserInfoDomainModel(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String
)
