package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cart3.CartManager
import kotlinx.coroutines.flow.map

/** The host's view of the cart: its print count (the badge) and its status (the checkout deep link's check). */
class CartViewModel(cartManager: CartManager) : ViewModel() {

    val cartItemCount: LiveData<Int> = cartManager.cartItems.map { items -> items.sumOf { it.quantity } }.asLiveData()

    val cartStatus: LiveData<CartStatus> =
        cartManager.cartItems.map { items -> CartStatus(items.sumOf { it.quantity }, 0, false) }.asLiveData()
}

/** The cart's quantity against its maximum (0: no limit), and whether an item is in error. */
data class CartStatus(val quantity: Int, val maxQuantity: Int, private val errors: Boolean) {
    fun hasErrors() = errors
}
