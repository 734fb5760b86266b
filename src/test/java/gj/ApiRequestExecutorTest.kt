/*
 * Calls executeRequest against ShopBackendRule with a known and an unknown catalog path. The known
 * one returns a success whose data is the response body as an InputStream. The unknown one returns
 * an ApiError typed as a DomainError.
 */
package gj

import app.response.ApiError
import app.response.DomainError
import app.response.SuccessResult
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.InputStream

/** The raw GET of an API path through the app's API client (Koin graph), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestExecutorTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aBodyComesBackAsItsBytesAndAnErrorAsTheDecodedDomainError() = runBlocking {
        val executor: RequestExecutor = GlobalContext.get().get()
        val body = (executor.executeRequest("v2/catalogs/main") as SuccessResult<*>).data as InputStream
        // The body is read once as text and only searched for a quoted Shop entry, not parsed.
        assertTrue(body.readBytes().decodeToString().contains("\"Shop\""))

        val error = executor.executeRequest("v2/catalogs/nope") as ApiError
        assertTrue(error.type is DomainError)
    }
}
