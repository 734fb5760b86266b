/*
 * Holds a user's contact details; only the first and last names may be null.
 */
package app.order.domain

data class OrderDetailsUserDomainModel(
    val email: String,
    val firstname: String?,
    val lastname: String?,
    val phoneNumber: String,
)
