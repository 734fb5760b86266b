package app.analytics3

import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.app.PelreDorApp
import com.quarera.services.analytics.tracker.Attribution
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logstorage.LocalLogDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's tracker (PelreDorApp.tracker, AnalyticsEventLogger from its Koin graph) sending its events to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventLoggerTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    private val tracker get() = (RuntimeEnvironment.getApplication() as PelreDorApp).tracker as AttributionEventsImpl

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** Logs the events, waits until they are stored, flushes, and answers the posted values by event name. */
    private fun sent(log: AttributionEventsImpl.() -> Unit, count: Int): Map<String, JsonObject> {
        tracker.log()
        // One more: the start's app_attribution_install_referrer (a fresh install without the Play Store).
        waitUntil { GlobalContext.get().get<LocalLogDataSource>().count.value == count + 1 }
        tracker.flush()
        waitUntil { backend.shop.logs.size == count + 1 }
        return backend.shop.logs.map { it.jsonObject }
            .associate { it.getValue("event").jsonPrimitive.content to it.getValue("value").jsonObject }
    }

    @Test
    fun theTrackersEventsReachTheBackendOnFlush() {
        val logs = sent({
            logger.logEvent("app_state_didEnterBackground", emptyMap())
            logAttributionSuccess("success", Attribution("google-play", "Organic", null, null, "Organic", null))
        }, 2)
        assertEquals(JsonObject(emptyMap()), logs.getValue("app_state_didEnterBackground"))
        val attribution = logs.getValue("app_attribution_success")
        assertEquals("success", attribution.getValue("status").jsonPrimitive.content)
        // No referrer is sent as an empty string; no Adjust data leaves the key out.
        assertEquals("", attribution.getValue("referrer").jsonPrimitive.content)
        assertFalse("adjust" in attribution)
    }

    @Test
    fun aScreenEnterLeavesOutWhatIsAbsent() {
        val logs = sent({ trackScreenEnter("Cart", null, "print") }, 1)
        assertEquals(setOf("screen", "type"), logs.getValue("ui_generic_screenEnter").keys)
    }
}
