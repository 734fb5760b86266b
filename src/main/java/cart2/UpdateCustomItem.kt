/*
 * Cart screen event with a custom item's id, product, quantity and preview URI.
 */
package cart2

data class UpdateCustomItem(
    val itemId: String,
    val productId: String,
    val quantity: Int,
    val previewUri: String,
) : CartScreenEvent()
