package cleanup

import app.cart3.CartManager

/** What is cleaned once an order is placed: the cart. */
class CleanupUseCase(private val cart: CartManager) {
    fun execute() = cart.clearCart()
}
