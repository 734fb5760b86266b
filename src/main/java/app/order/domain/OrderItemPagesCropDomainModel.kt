/*
 * Holds a crop rectangle as float position and size, plus a mode string.
 */
package app.order.domain

data class OrderItemPagesCropDomainModel(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val mode: String,
)
