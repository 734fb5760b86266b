/*
 * Cart screen event: the cell menu's add-another-size option was tapped for itemId.
 */
package cart2

data class CellMenuAddAnotherSizeTapped(val itemId: String) : CartScreenEvent()
