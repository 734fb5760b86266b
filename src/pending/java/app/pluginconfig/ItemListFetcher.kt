package app.pluginconfig

import app.network2.ApiRepository
import app.network2.CartItemsRepository

public class ItemListFetcher (
    @JvmField val source: CartItemsRepository
) : ServiceAdapter {
    suspend fun fetchItems(): List<Any?> {
        // source must be an ApiRepository or the cast throws; a null unwrap yields an empty list.
        return (source as ApiRepository).fetchOrders().unwrap()?.map { it.data } ?: emptyList()
    }
}
