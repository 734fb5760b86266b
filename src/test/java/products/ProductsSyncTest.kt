/*
 * Checks the products and catalog paths through the app's Koin graph against the backend rule.
 * refreshProducts fills ProductsService.products and writes the products to the cache that
 * ProductsSource reads back. A move of the process lifecycle to the foreground triggers a refresh,
 * and a refresh with the backend stopped keeps the last products. The catalog API maps pages to
 * domain models and a missing category to an ApiError whose type is a DomainError.
 */
package products

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.catalog.model.CatalogV2DomainModel
import app.response.ApiError
import app.response.ApiSuccess
import app.response.DomainError
import catalog.CatalogRemoteApi
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.quarera.core.model.product.ProductsDomainModel

/** The catalog and products sync (on foreground, and as asked) through the app's Koin graph against the backend replacement, and the cache. */
@RunWith(RobolectricTestRunner::class)
class ProductsSyncTest {
    /**
     * The rule's backend serves the responses whose values, such as the 0.39 unit price and the
     * section and group ids, the tests assert.
     */
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun refreshedProductsAreCachedForTheNextStart() = runBlocking {
        val koin = GlobalContext.get()
        val service = koin.get<ProductsService>()
        // No products are held before the first refresh.
        assertNull(service.products.value)

        service.refreshProducts()
        val products = service.products.value!!
        // Prices are doubles, so they are compared within 1e-9.
        assertEquals(0.39, products.products.first { it.id == "print_4x6" }.price.tiers.first().unitPrice, 1e-9)
        // single also proves that exactly one product is flagged default.
        assertEquals("print_4x6", products.products.single { it.default }.id)

        // A later start reads them back from the key-value cache.
        assertEquals(products, koin.get<ProductsSource>().loadProducts().unwrap() as ProductsDomainModel)
    }

    /** From the start: PelreDorApp's foreground (AppLifecycleAction) refreshes the products; the process is left in the background. */
    @Test
    fun theForegroundRefreshesTheProducts() {
        val products = GlobalContext.get().get<ProductsService>().products
        // The process lifecycle is driven by hand, and STOP followed by START gives a fresh move
        // to the foreground for the app to react to.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val end = System.currentTimeMillis() + 30_000
        // The refresh finishes asynchronously, so products is polled for up to 30 seconds; on a
        // timeout the loop ends and the assertion fails on the null value.
        while (products.value == null && System.currentTimeMillis() < end) Thread.sleep(50)
        // Stopping again leaves the process in the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(0.39, products.value!!.products.first { it.id == "print_4x6" }.price.tiers.first().unitPrice, 1e-9)
    }

    @Test
    fun aFailedRefreshKeepsTheProductsHeld() = runBlocking {
        val service = GlobalContext.get().get<ProductsService>()
        service.refreshProducts()
        val products = service.products.value!!
        // With the backend stopped the second refresh fails, and the held value must still equal
        // the first.
        backend.backend.stop()
        service.refreshProducts()
        assertEquals(products, service.products.value)
    }

    @Test
    fun catalogPagesMapToDomainModelsAndErrorsToApiErrors() = runBlocking {
        val api = GlobalContext.get().get<CatalogRemoteApi>()
        val catalog = (api.fetchCatalog("main") as ApiSuccess<CatalogV2DomainModel>).data
        assertEquals(listOf("photo", "gifts"), catalog.sections.map { it.id })
        val page = (api.fetchProductSummary("classic-prints") as ApiSuccess).data
        assertEquals(listOf("4x6", "5x7", "8x10"), page.groups.map { it.id })
        assertTrue((api.fetchSimulation("102", "card-5x7-folded") as ApiSuccess).data.url.endsWith("media/5x7-folded-sim-1.png"))
        // An unknown category id comes back as an ApiError value rather than as a thrown
        // exception.
        val missing = api.fetchCategory("main", "nope") as ApiError
        assertTrue(missing.type is DomainError)
    }
}
