/*
 * Wraps a single order id as a data class with value equality.
 */
package cart

data class OrderLatestEntity(
    val orderId: String
)
