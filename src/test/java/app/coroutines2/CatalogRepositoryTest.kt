/*
 * Checks the catalog repository from the app's Koin graph when no products are cached. It serves
 * the bundled product list, and it builds the catalog from that same list object, paired with it
 * in a Success value.
 */
package app.coroutines2

import app.catalog.model.ProductRequest
import app.flow7.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The catalog store from the app's Koin graph, with no cached products: the bundled products and catalog. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun givesTheBundledProductsAndTheCatalogBuiltFromThem() {
        // The cast fails if the FeatureFlags binding in the graph is no longer a
        // CatalogRepository.
        val store = GlobalContext.get().get<FeatureFlags>() as CatalogRepository
        val products = store.products.value!!
        val prints = listOf("print_4x6", "print-5x7", "print-8x10", "print-4x4")
        assertEquals(prints + "card-5x7-folded", products.products.map { it.id })
        assertEquals("print_4x6", store.defaultProductId)
        assertEquals("print-4x4", store.findProductById("print_4x6")?.id)

        // An empty observer keeps the LiveData active, so its value is produced before it is read
        // on the next line.
        store.catalog.observeForever { }
        val (catalog, withProducts) = (store.catalog.value as Success).data as Pair<*, *>
        // assertSame checks that the catalog was paired with the exact products object, not an
        // equal copy.
        assertSame(products, withProducts)
        assertEquals(prints, (catalog as ProductRequest).findItemById("prints")?.productIds)
    }
}
