package cart

import app.cart.CartItem

/** The cart's items as the order placing reads them. */
interface CartRepository {
    suspend fun getCartItems(): Result<List<CartItem>>
}
