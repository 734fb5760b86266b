/*
 * Stores a layer slot's rectangle on a design page, plus an additional height value.
 */
package cart

data class CartItemDesignPageLayerPositionEntity(
        val id: String,
        val x: Float,
        val y: Float,
        val w: Float,
        val h: Float,
        val additionalHeight: Float)
