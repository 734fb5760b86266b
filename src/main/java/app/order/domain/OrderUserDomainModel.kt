/*
 * Holds a user's email, names and phone number, all non-null strings.
 */
package app.order.domain

data class OrderUserDomainModel(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
)
