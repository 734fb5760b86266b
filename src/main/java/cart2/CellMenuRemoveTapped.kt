/*
 * Cart screen event: the cell menu's remove option was tapped for the item itemId.
 */
package cart2

data class CellMenuRemoveTapped(val itemId: String) : CartScreenEvent()
