/*
 * Fetches the "checkout" surveys through SurveyRemoteSource from the Koin graph. The backend stub
 * must answer 200 with exactly one survey, checkout-2026.
 */
package app.survey2

import api.client.SuccessResult
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The surveys endpoint (SurveyRemoteSource from the app's Koin graph) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SurveyRemoteSourceTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Resolved lazily inside the test, after the rule and the application have set up Koin.
     */
    private val source: SurveyRemoteSource by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fetchesOnlyTheSurveysOfTheAskedType() = runBlocking {
        val result = source.fetchSurveys("checkout") as SuccessResult
        assertEquals(200, result.statusCode)
        // Comparing the whole id list also shows that surveys of other types were left out.
        assertEquals(listOf("checkout-2026"), (result.data as SurveysDto).surveys.map { it.id })
    }
}
