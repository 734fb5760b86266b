/*
 * Holds a crop rectangle by origin and size, plus a mode string.
 */
package app.order.domain

data class OrderDetailsCropDomainModel(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val mode: String
)
