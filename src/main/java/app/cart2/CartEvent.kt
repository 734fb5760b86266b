package app.cart2

import cart2.CartEntry

/** What the user does on the cart screen (`app.actions2.CartScreen`); the cart tab hands each on to the view model. */
sealed class CartEvent {
    data object ClearCartClicked : CartEvent()
    data object ClearCart : CartEvent()
    data object CheckoutClicked : CartEvent()
    data object AllTabClicked : CartEvent()
    data object FilteredTabClicked : CartEvent()
    data object DuplicateMessageShown : CartEvent()
    data object RemoveItemClicked : CartEvent()
    data class ItemImageClicked(val item: CartEntry) : CartEvent()
    data class ItemMenuAction(val item: CartEntry, val action: CartItemMenuAction) : CartEvent()
    /** A view-model event, handed on as is (the item's `ToggleAction`s send these: its menu's opening, its removal). */
    data class ViewModelEvent(val event: com.quarera.pelredor.features.cart.CartEvent) : CartEvent()
    data class BoostItemClicked(val item: CartEntry) : CartEvent()
    data class DecreaseQuantity(val item: CartEntry) : CartEvent()
    data class SizeAdded(val item: cart2.SimpleItem, val productId: String) : CartEvent()
    /** The card mini-catalog's choice for a card: its product (variant) and quantity. */
    data class CardChosen(val item: cart2.CustomItem, val productId: String, val quantity: Int) : CartEvent()
}

/** What the cart screen asks its host to open. */
sealed class CartAction {
    data class FromMenu(val action: CartMenuAction) : CartAction()
    data class Checkout(val state: cart2.CartState) : CartAction()
    data object AddMore : CartAction()
    data class ShowDiscountInfo(val progress: app.cart.DropProgress?) : CartAction()
    data class EditItem(val item: CartEntry) : CartAction()
    data class BoostItem(val item: CartEntry) : CartAction()
}

/** The entries of the cart's menu. */
enum class CartMenuAction { AddPhotos, AddProducts, Feedback, ClearAll, Dismiss }

/** The entries of an item's menu; Options opens the item's size sheet. */
enum class CartItemMenuAction { Edit, ChangeSize, AddAnotherSize, Crop, Duplicate, Options, Remove, Dismiss }
