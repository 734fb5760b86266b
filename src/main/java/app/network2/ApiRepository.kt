/*
 * Adapts a CartRepository to CartItemsRepository: each suspend method forwards to one client call
 * and turns its result into a UI state typed Any. The two reads, getCart and getCartItem, convert
 * through toUiStateFromResult, and the write calls use toUiState.
 */
package app.network2

import app.cart.CartItem
import app.cart2.CartRepository
import app.ui.screens2.toUiState
import app.ui.screens2.toUiStateFromResult

@Suppress("UNCHECKED_CAST")
class ApiRepository(
    private val client: CartRepository
) : CartItemsRepository {

    /**
     * The cast checks only that carts is a List; element types are erased at runtime, so they are
     * not checked here.
     */
    override suspend fun insertCarts(carts: ArrayList<Any>): Any {
        return client.insertCartItems(carts as List<CartItem>).toUiState()
    }

    override suspend fun updateCart(cart: CartItem): Any {
        return client.updateCartItem(cart).toUiState()
    }

    override suspend fun deleteAllCart(): Any {
        return client.clearCart().toUiState()
    }

    override suspend fun getCart(): Any {
        return client.getAllCartItems().toUiStateFromResult()
    }

    override suspend fun removeCart(id: String): Any {
        return client.deleteCartItem(id).toUiState()
    }

    override suspend fun updateCarts(carts: ArrayList<Any>): Any {
        return client.updateCartItems(carts as List<CartItem>).toUiState()
    }

    override suspend fun insertCart(cart: CartItem): Any {
        return client.insertCartItem(cart).toUiState()
    }

    override suspend fun getCartItem(id: String): Any {
        return client.getCartItem(id).toUiStateFromResult()
    }

    /**
     * Unlike the other list methods, this one takes item ids, cast to List<String>, rather than
     * CartItem objects.
     */
    override suspend fun deleteCart(carts: ArrayList<Any>): Any {
        return client.deleteCartItems(carts as List<String>).toUiState()
    }
}
