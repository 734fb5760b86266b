package cart2

/**
 * The cart screen's navigation events (written from their callers: the cart fragment's event handler and the
 * screens that send them): back to the catalog tab, the help page, the checkout, the photo picker for a print size,
 * and the quantity-discount sheet for [ChangeQuantity.quantity] items.
 */
data object NavigateToCatalog : CartUiEvent()
data object OpenHome : CartUiEvent()
data object OpenCheckout : CartUiEvent()
data object SelectPrintSize : CartUiEvent()
data class ChangeQuantity(val quantity: Int) : CartUiEvent()

/** The event `app.ui.EventDispatcher` sends by default (variant 29): show the cart. */
data object ShowCartAction : CartUiEvent()
