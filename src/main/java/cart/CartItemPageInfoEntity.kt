/*
 * Records one page of a design: its position and the ids of its layers.
 */
package cart

data class CartItemPageInfoEntity(
        val id: String,
        val designInfoId: String,
        val position: Int,
        val layersIds: List<String>)
