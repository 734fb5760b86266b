/*
 * A cart UI event carrying the ids and maxDpi needed to edit a custom item.
 */
package cart2

data class EditCustomItem(
    val cartItemId: String,
    val productId: String,
    val designId: String,
    val productPageId: String,
    val maxDpi: Int
) : CartUiEvent()
