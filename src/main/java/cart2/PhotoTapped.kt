/*
 * Cart screen event holding one item id; equality compares that id.
 */
package cart2

data class PhotoTapped(val itemId: String) : CartScreenEvent()
