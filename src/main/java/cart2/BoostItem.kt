/*
 * Cart UI event holding one cart item id; data class equality compares that id.
 */
package cart2

data class BoostItem(val cartItemId: String) : CartUiEvent()
