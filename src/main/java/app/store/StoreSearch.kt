package app.store

import api.client.HttpClientProvider
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import storage.keyvalue.KeyValueStorage

/**
 * The pickup store's search for the checkout's store selection (the first commit's StoreSelectionViewModel waits for
 * the location updater, the item list fetcher, the settings and the pending StoreApiClient): the cities matching a
 * search, the stores near a city with whether they print every product of the cart, and the recent stores, kept
 * comma-separated under "recent_stores" with the chosen one first (the key StoreSelectionViewModel reads).
 */
class StoreSearch(private val provider: HttpClientProvider, private val storage: KeyValueStorage) {
    data class City(val name: String, val latitude: Double, val longitude: Double)

    data class Store(val id: String, val name: String, val street: String, val city: String, val available: Boolean)

    suspend fun searchCities(query: String): List<City> {
        val answer = get("v1/actions/autocomplete/location", "query" to query) ?: return emptyList()
        return answer["locations"]!!.jsonArray.map {
            val o = it.jsonObject
            val c = o["coordinates"]!!.jsonObject
            City(o.string("name"), c.string("latitude").toDouble(), c.string("longitude").toDouble())
        }
    }

    /** The stores near [city], nearest first; a store is available when it is online and prints every one of [productIds]. */
    suspend fun storesNear(city: City, productIds: List<String>): List<Store> {
        val answer = get("v1/stores", "latitude" to city.latitude, "longitude" to city.longitude) ?: return emptyList()
        return (answer["stores"] as JsonArray).map {
            val o = it.jsonObject
            val address = o["address"]!!.jsonObject
            val products = o["capabilities"]!!.jsonObject["products"]!!.jsonArray.map { p -> p.jsonPrimitive.content }
            Store(o.string("id"), o.string("name"), address.string("streetAddress"), address.string("city"),
                o.string("status") == "online" && products.containsAll(productIds))
        }
    }

    fun recentStoreIds(): List<String> =
        (storage.get(RECENT_STORES_KEY, null, String::class) as String?).orEmpty().split(",").filter { it.isNotEmpty() }

    /** Remembers [storeId] as the chosen store, first of at most five recent ones. */
    fun choose(storeId: String) {
        val recent = (listOf(storeId) + recentStoreIds().filter { it != storeId }).take(5)
        storage.put(RECENT_STORES_KEY, recent.joinToString(","), String::class)
    }

    private suspend fun get(path: String, vararg parameters: Pair<String, Any>): JsonObject? {
        val response = provider.client().get(path) { parameters.forEach { (name, value) -> parameter(name, value) } }
        return if (response.status.isSuccess()) response.body<JsonObject>() else null
    }

    private fun JsonObject.string(key: String) = this[key]!!.jsonPrimitive.content

    companion object {
        const val RECENT_STORES_KEY = "recent_stores"
    }
}
