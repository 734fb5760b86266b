package cart2

/**
 * UI event, not a screen event, naming the cart item to edit.
 */
data class EditSimpleItem(val cartItemId: String) : CartUiEvent()
