package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartItem
import app.cart3.CartManager
import app.feature.CartFeatures
import cart2.hasWarning
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The host's view of the cart: its print count (the badge) and its status (the checkout deep link's check). Both
 * hold the cart's current value from the start, so the deep link handled in the host's onCreate reads them.
 */
class CartViewModel(cartManager: CartManager, features: CartFeatures) : ViewModel() {

    val cartItemCount: LiveData<Int> = cartManager.cartItems.map { items -> items.sumOf { it.quantity } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, cartManager.itemsCount).asLiveData()

    /** The cart's quantity against the cart screen's item limit (the features' maxItemsFlow), and its items in error. */
    val cartStatus: LiveData<CartStatus> = combine(cartManager.cartItems, features.maxItemsFlow, ::status)
        .stateIn(viewModelScope, SharingStarted.Eagerly, status(cartManager.cartItems.value, features.maxItemsFlow.value))
        .asLiveData()

    private fun status(items: List<CartItem>, maxQuantity: Int) =
        CartStatus(items.sumOf { it.quantity }, maxQuantity, items.any { it.hasWarning })
}

/** The cart's quantity against its maximum (0: no limit), and whether an item is in error (one the cart asks to review). */
data class CartStatus(val quantity: Int, val maxQuantity: Int, private val errors: Boolean) {
    fun hasErrors() = errors
}
