/*
 * Starts MainActivity against the ShopBackendRule backend and checks the survey that the
 * activity's startup check opens. With no pending survey the gallery tab stays. With one, the
 * survey dialog becomes the destination and hides the bottom navigation. Its WebView's JavaScript
 * bridge then logs an answer and closes the dialog, and the test waits for the tracked events in
 * the backend's logs. Both tests first wait for SurveyViewModel's state to become non-null, which
 * marks the check's answer. tearDown destroys the activity and then, in a finally block, resets
 * the shared process lifecycle and Koin even if destroying fails.
 */
package com.quarera.pelredor.ui.checkout.survey

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import survey.SurveyJsBridge
import survey.SurveyViewModel

/** From the start: MainActivity's survey check loads the post-pick-up survey from the backend and opens it. */
@RunWith(RobolectricTestRunner::class)
class SurveyDialogFragmentTest {
    /**
     * The rule's shop holds the surveys the app fetches and the logs it sends.
     */
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Set by startAndCheck so tearDown can destroy the activity. It stays null if the test failed
     * before the launch.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        try {
            // Pause, stop and destroy run in lifecycle order.
            controller?.pause()?.stop()?.destroy()
        } finally {
            // The process lifecycle is one per JVM: leave it in the background, as the other tests find it.
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            // Koin refuses a second start while one is running, so the next test's app start needs
            // it stopped.
            stopKoin()
        }
    }

    /**
     * The condition is checked before any idling. After 30 s, check throws an
     * IllegalStateException with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    /** Starts MainActivity and waits for its survey check's answer; gives the activity's current destination. */
    private fun startAndCheck(): MainActivity {
        // setup drives the activity to resumed. The controller is kept for tearDown.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        // The check has answered once surveyState is non-null, whether or not a survey is pending.
        waitUntil { ViewModelProvider(activity)[SurveyViewModel::class.java].surveyState.value != null }
        // One more idle lets the navigation triggered by that state run.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Null when the nav controller has no current destination.
     */
    private fun MainActivity.destination() = getNavHostFragment().navController.currentDestination?.id

    @Test
    fun withNoPendingSurveyNoneOpens() {
        val activity = startAndCheck()
        assertEquals(R.id.tabGalleryFragment, activity.destination())
    }

    @Test
    fun thePendingSurveyOpensAndItsAnswerAndCloseAreTracked() {
        // Adds one pending survey before the launch so the check finds it.
        backend.shop.surveys += buildJsonObject {
            put("id", "pickup-2026"); put("type", "post_pick_up_survey"); put("html", "<h1>How was your pickup?</h1>")
        }
        val activity = startAndCheck()
        assertEquals(R.id.surveyFragment, activity.destination())
        // The bottom navigation is hidden while the survey shows.
        assertEquals(View.GONE, activity.binding!!.bottomNavigation.visibility)
        // The dialog is the nav host's last child fragment.
        val dialog = activity.getNavHostFragment().childFragmentManager.fragments.last() as SurveyDialogFragment
        val webView = dialog.requireView() as WebView
        // The HTML reaches the WebView through loadDataWithBaseURL, which the shadow records.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<h1>How was your pickup?</h1>"))

        // The bridge is registered under the name "Survey".
        val bridge = shadowOf(webView).getJavascriptInterface("Survey") as SurveyJsBridge
        // A well-formed answer payload comes first; a payload that is not JSON follows.
        bridge.pictaLog("{\"event\":\"answer\",\"identifier\":\"pickup-2026\",\"action\":\"good\"}")
        bridge.pictaLog("not a survey answer")
        // Closing pops back to the gallery and shows the navigation again.
        bridge.pictaClose("good")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.tabGalleryFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.binding!!.bottomNavigation.visibility)

        // The survey's events reach the backend replacement with the app's other logs.
        fun logs() = backend.shop.logs.map { it.jsonObject }
            .associate { it.getValue("event").jsonPrimitive.content to it.getValue("value").jsonObject }
        // Each round flushes the event logger, so buffered events are sent. logs() keys by event
        // name, which would collapse repeats.
        waitUntil {
            GlobalContext.get().get<AnalyticsEventLogger>().flush()
            logs().keys.containsAll(listOf("ui_survey_contentDataDisplayed", "ui_survey_closeTapped"))
        }
        val logs = logs()
        // The payload that is no survey answer is not tracked.
        assertEquals(2, backend.shop.logs.count { it.jsonObject.getValue("event").jsonPrimitive.content.startsWith("ui_survey_") })
        assertEquals("pickup-2026", logs.getValue("ui_survey_contentDataDisplayed").getValue("surveyId").jsonPrimitive.content)
        assertEquals("webView", logs.getValue("ui_survey_closeTapped").getValue("origin").jsonPrimitive.content)
    }
}
