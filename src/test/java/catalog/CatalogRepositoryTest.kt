package catalog

import api.client.ApiClient
import api.client.ApiClientConfigurator
import api.client.ErrorCode
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.SuccessResult
import app.startup.StartupConfig
import com.quarera.pelredor.ShopBackendRule
import deviceid.DeviceIdProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The catalog endpoints through the API client as ApiClientConfigurator sets it up, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val client = object : ApiClient, HttpClientProvider {
        override val config: Any =
            StartupConfig(RuntimeEnvironment.getApplication(), DeviceIdProvider(RuntimeEnvironment.getApplication()))
        override val httpClient: HttpClient by lazy { HttpClient(OkHttp, ApiClientConfigurator(this)) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fetchesTheCatalogAndItsHomepage() = runBlocking {
        val catalog = CatalogRepository(client).fetchCatalog("main") as SuccessResult
        assertEquals(200, catalog.statusCode)
        assertEquals("Shop", (catalog.data as CatalogDto).displayName)
        val homepage = CatalogRepository(client).fetchHomepage("main") as SuccessResult
        assertTrue(homepage.data is HomepageDto)
    }

    @Test
    fun anUnknownCatalogIsAnErrorWithTheDecodedBody() = runBlocking {
        val result = CatalogRepository(client).fetchCatalog("nope") as ErrorResult
        assertEquals(404, result.statusCode)
        assertEquals(ErrorCode.NOT_FOUND, result.errorBody!!.code)
    }
}
