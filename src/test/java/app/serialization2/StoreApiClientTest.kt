/*
 * Exercises the store API from the app's Koin graph against the ShopBackendRule stub. Fetching
 * store-101 with a print_4x6 filter must decode its name, city and capabilities. A point query
 * must find the same store among the nearby ones, and an unknown id must give an ErrorResult.
 */
package app.serialization2

import api.client.ErrorResult
import api.client.SuccessResult
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The stores endpoints (StoreApiClient from the app's Koin graph, StoreDtoSerializer) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class StoreApiClientTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Lazy, so Koin is looked up at first use inside a test, after the rule has run and the
     * application has built its graph.
     */
    private val api: StoreApi by lazy { GlobalContext.get().get() }

    /**
     * Stopping Koin lets the next test's application start a new graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun readsAStoreAndTheStoresNearAPoint() = runBlocking {
        val store = (api.fetchStore("store-101", listOf("print_4x6")) as SuccessResult).data as StoreDto
        assertEquals("Congress Ave", store.name)
        assertEquals("Austin", store.address.city)
        assertTrue("print_4x6" in store.capabilities.products)
        // The point is near the known store, so its id must appear among the results.
        val nearby = (api.fetchNearbyStores(30.27, -97.74, null) as SuccessResult).data as StoresDto
        assertTrue(nearby.stores.any { it.id == "store-101" })
    }

    @Test
    fun anUnknownStoreIsAnError() = runBlocking {
        assertTrue(api.fetchStore("store-none", null) is ErrorResult)
    }
}
