/*
 * Plain wrapper holding a single email string.
 */
package app.upload

data class UserInfoEmailDomainModel(
    val email: String
)
