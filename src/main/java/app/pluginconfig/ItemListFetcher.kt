/*
 * Loads the cart through the repository and reduces it to its product ids.
 */
package app.pluginconfig

import app.cart.CartItem
import app.flow7.Outcome
import app.network2.ApiRepository
import app.network2.CartItemsRepository

public class ItemListFetcher (
    @JvmField val source: CartItemsRepository
) {
    /** The product ids of the cart's items, once each. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchItems(): List<String> {
        // source must be an ApiRepository. A null result gives an empty list, and ids a, b, a
        // become a, b.
        return ((source as ApiRepository).getCart() as Outcome).unwrap().let { it as List<CartItem>? }?.map { it.productId }?.distinct() ?: emptyList()
    }
}
