/*
 * Groups contact fields with an order's creation time, optional pickup times and timezone.
 */
package app.orders2

data class InfoBottomSheetContent(
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val orderCreationTime: Long,
    val orderEstimatedPickupTime: Long?,
    val orderPickupTime: Long?,
    val timezone: String?,
)
