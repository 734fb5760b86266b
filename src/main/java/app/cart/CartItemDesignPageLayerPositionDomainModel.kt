/*
 * Places a layer by x, y, w, h and extra height.
 */
package app.cart

data class CartItemDesignPageLayerPositionDomainModel(
    var id: String,
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float,
    val additionalHeight: Float,
)
