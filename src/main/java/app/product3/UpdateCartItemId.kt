/*
 * Event resetting the mini catalog's quantity and selection, carrying a cart item id.
 */
package app.product3

data class UpdateCartItemId(val cartItemId: String) : CartMiniCatalogEvent()
