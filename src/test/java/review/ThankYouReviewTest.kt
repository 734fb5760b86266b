/*
 * Renders ThankYouReviewPrompt in a plain FragmentActivity, clicks its Rate the app button and
 * checks two effects. First, the attribution tracker sends a ui_thankYou_reviewSubmitTapped event
 * to the backend rule's log, with the order id and feedback message in its value. Second,
 * InAppReviewHelper's review flow task completes without success and leaves reviewInfo null. Both
 * effects arrive asynchronously, so each is polled for up to 30 seconds.
 */
package review

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.analytics3.AttributionEventsImpl
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.app.PelreDorApp
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sheets.clickText

/** The thank-you screen's review prompt on PelreDorApp's Koin graph: the tap is logged and Play is asked for the review flow. */
@RunWith(RobolectricTestRunner::class)
class ThankYouReviewTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theReviewTapLogsTheOrderAndOffersNoReviewWithoutThePlayStore() {
        // A bare FragmentActivity is enough to host the Compose prompt, while the Koin graph comes
        // from the application.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { ThankYouReviewPrompt("order-9", "Great prints") }
        ShadowLooper.idleMainLooper()
        clickText(activity.window.decorView, "Rate the app")

        // Each pass calls flush to send whatever events the tracker is holding, until the event
        // appears in the log or check throws "timed out".
        val tracker = (RuntimeEnvironment.getApplication() as PelreDorApp).tracker as AttributionEventsImpl
        val end = System.currentTimeMillis() + 30_000
        while (backend.shop.logs.none { it.jsonObject.getValue("event").jsonPrimitive.content == "ui_thankYou_reviewSubmitTapped" }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            tracker.flush()
            Thread.sleep(100)
        }
        // The first matching log entry is taken, and its value object carries the prompt's two
        // arguments.
        val value = backend.shop.logs.map { it.jsonObject }
            .first { it.getValue("event").jsonPrimitive.content == "ui_thankYou_reviewSubmitTapped" }.getValue("value").jsonObject
        assertEquals("order-9", value.getValue("orderId").jsonPrimitive.content)
        assertEquals("Great prints", value.getValue("feedbackMessage").jsonPrimitive.content)

        // This host has no Play Store: the review request fails and no review flow is launched.
        val helper = GlobalContext.get().get<InAppReviewHelper>()
        val flowEnd = System.currentTimeMillis() + 30_000
        // The main looper is idled on each pass so that main-thread callbacks can run before the
        // task is checked again.
        while (!helper.reviewFlow.isComplete && System.currentTimeMillis() < flowEnd) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(helper.reviewFlow.isComplete)
        // The failed request shows as a task that is complete but not successful.
        assertFalse(helper.reviewFlow.isSuccessful)
        assertNull(helper.reviewInfo)
    }
}
