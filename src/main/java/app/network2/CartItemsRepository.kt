package app.network2

import app.cart.CartItem

/**
 * The cart items' repository that `app.startup.ServiceLocator` resolves (index 17); declared nowhere in the first
 * commit, its members written from [ApiRepository], which implements it (Koin-bound in AppModule). Each answer is
 * the UI's outcome (`app.flow7.Outcome`) of the cart store's call.
 */
interface CartItemsRepository {
    suspend fun insertCarts(carts: ArrayList<Any>): Any

    suspend fun updateCart(cart: CartItem): Any

    suspend fun deleteAllCart(): Any

    suspend fun getCart(): Any

    suspend fun removeCart(id: String): Any

    suspend fun updateCarts(carts: ArrayList<Any>): Any

    suspend fun insertCart(cart: CartItem): Any

    suspend fun getCartItem(id: String): Any

    suspend fun deleteCart(carts: ArrayList<Any>): Any
}
