/*
 * OrderUserDto holds the contact details of the user who places an order.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderUserDto(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
)
