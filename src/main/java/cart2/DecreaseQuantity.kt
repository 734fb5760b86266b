/*
 * Cart screen event carrying the itemId whose quantity should go down.
 */
package cart2

data class DecreaseQuantity(val itemId: String) : CartScreenEvent()
