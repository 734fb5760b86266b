/*
 * Editor command that carries an item's id, product id and quantity.
 */
package app.cropper

data class UpdateItem(
    val itemId: String,
    val productId: String,
    val quantity: Int,
) : EditorCommandBase(), BoostActionMarker
