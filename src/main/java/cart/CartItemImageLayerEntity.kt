/*
 * Holds a simpler image layer with only a URL, a slot, a design id and optional rotation.
 */
package cart

data class CartItemImageLayerEntity(
        val id: String,
        val positionId: String,
        val positionInView: Int,
        val designInfoId: String,
        val imageUrl: String,
        val rotation: Float?)
