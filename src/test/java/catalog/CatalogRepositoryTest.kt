/*
 * Fetches the catalog and homepage for "main" through the CatalogRepository of the app's Koin
 * graph. It expects status 200, display name Shop and a HomepageDto. An unknown id must come back
 * as an ErrorResult with status 404 and a decoded error body whose code is NOT_FOUND.
 */
package catalog

import api.client.ErrorCode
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

/** The catalog endpoints through the app's API client (Koin graph, ApiClientConfigurator), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {
    @get:Rule
    val backend = ShopBackendRule()

    // PelreDorApp has started Koin: the repository comes from the app's own graph.
    private val repository: CatalogRepository by lazy { GlobalContext.get().get() }

    /**
     * Stopping Koin lets the next test's application start its own graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fetchesTheCatalogAndItsHomepage() = runBlocking {
        val catalog = repository.fetchCatalog("main") as SuccessResult
        assertEquals(200, catalog.statusCode)
        // The display name is read from the decoded CatalogDto, so this also checks
        // deserialization.
        assertEquals("Shop", (catalog.data as CatalogDto).displayName)
        val homepage = repository.fetchHomepage("main") as SuccessResult
        assertTrue(homepage.data is HomepageDto)
    }

    @Test
    fun anUnknownCatalogIsAnErrorWithTheDecodedBody() = runBlocking {
        val result = repository.fetchCatalog("nope") as ErrorResult
        assertEquals(404, result.statusCode)
        // The !! makes a missing error body fail the test before its code is compared.
        assertEquals(ErrorCode.NOT_FOUND, result.errorBody!!.code)
    }
}
