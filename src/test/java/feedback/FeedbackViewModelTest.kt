/*
 * Drives FeedbackViewModel through text, email and submit events. A sent feedback is then followed
 * from the local log store, through the analytics flush, to the logs received by ShopBackendRule.
 */
package feedback

import com.quarera.pelredor.ShopBackendRule
import app.analytics3.AnalyticsEventLogger
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logstorage.LocalLogDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The help menu's feedback form from the app's Koin graph: a submitted feedback reaches the backend's log endpoint. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls every 50 ms for up to 30 seconds and throws at the deadline, because storing and
     * posting logs finish outside the test's own calls.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun aBlankFeedbackIsNotSentAndATypedOneIsSentTrimmed() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<FeedbackViewModel>()
        viewModel.onEvent(OnTextChanged("   "))
        viewModel.onEvent(FeedbackEvent.Submit)
        // Whitespace-only text leaves the state at its defaults, so a blank submit changes
        // nothing.
        assertEquals(FeedbackState(), viewModel.state.value)

        viewModel.onEvent(OnTextChanged(" The prints came out too dark. "))
        viewModel.onEvent(OnEmailChanged("ann@example.com "))
        viewModel.onEvent(FeedbackEvent.Submit)
        // A successful submit clears both fields and sets feedbackSubmitted.
        assertEquals(FeedbackState("", "", feedbackSubmitted = true), viewModel.state.value)

        // With the start's app_attribution_install_referrer (a fresh install without the Play Store).
        waitUntil { koin.get<LocalLogDataSource>().count.value == 2 }
        // The flush sends the two stored logs, which the backend then lists.
        koin.get<AnalyticsEventLogger>().flush()
        waitUntil { backend.shop.logs.size == 2 }
        val log = backend.shop.logs.map { it.jsonObject }.single { it.getValue("event").jsonPrimitive.content == "app_feedback_submitted" }
        assertEquals("app_feedback_submitted", log.getValue("event").jsonPrimitive.content)
        val value = log.getValue("value").jsonObject
        // Both text and email arrive without the spaces typed around them.
        assertEquals("The prints came out too dark.", value.getValue("feedback").jsonPrimitive.content)
        assertTrue(value.getValue("userEmail").jsonPrimitive.content == "ann@example.com")
    }
}
