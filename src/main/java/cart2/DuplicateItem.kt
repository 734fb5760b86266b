/*
 * Cart screen event to duplicate an item with product ids, quantity and crop mode.
 */
package cart2

import sq.CropMode

data class DuplicateItem(
    val itemId: String,
    val productId: String,
    val previousProductId: String,
    val quantity: Int,
    val cropMode: CropMode,
) : CartScreenEvent()
