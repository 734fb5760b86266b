/*
 * An order action asking to reorder one order, equal only when id, status and item count all
 * match.
 */
package app.order

class RequestReorder(
    val orderId: String,
    val orderStatus: String,
    val itemCount: Int
) : OrderAction() {
    override fun toString(): String = "RequestReorder(orderId=$orderId, orderStatus=$orderStatus, itemCount=$itemCount)"
    /**
     * Combines as (orderId hash * 31 + orderStatus hash) * 31 + itemCount, because an Int hashes
     * to itself.
     */
    override fun hashCode(): Int = (orderId.hashCode() * 31 + orderStatus.hashCode()) * 31 + itemCount.hashCode()
    override fun equals(other: Any?): Boolean = if (this === other) true else other is RequestReorder && orderId == other.orderId && orderStatus == other.orderStatus && itemCount == other.itemCount
}
