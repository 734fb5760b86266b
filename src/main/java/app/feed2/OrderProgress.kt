package app.feed2

import orders.OrderProgressStatus as Identifier

/**
 * Unless given, statuses lists every OrderProgressStatus entry in declaration order.
 */
data class OrderProgress(
    val orderId: String,
    val customerName: String?,
    val estimatedPickupTime: Long?,
    val timeZone: String?,
    val status: Identifier,
    val statuses: List<Identifier> = Identifier.entries,
    val previewsUrl: ArrayList<String>
)
