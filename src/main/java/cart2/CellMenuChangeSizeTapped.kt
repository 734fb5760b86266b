/*
 * Cart screen event: the cell menu's change-size option was tapped for itemId.
 */
package cart2

data class CellMenuChangeSizeTapped(val itemId: String) : CartScreenEvent()
