/*
 * Drives HelpActivity under Robolectric against the fake shop backend from ShopBackendRule and
 * checks what its Compose screens show and do. Each test builds the activity from an Intent, waits
 * for texts with awaitTexts, taps them, and reads the outcome back through Koin's GlobalContext,
 * the backend's received logs or the view tree. The private helpers share the work: merged
 * collects every Compose semantics node under a view, webView finds the web view in the hierarchy,
 * idle moves the main looper on by 20 ms and waitUntil polls a condition on the wall clock. Koin
 * is stopped after each test.
 */
package com.quarera.pelredor.features.help

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics3.AnalyticsEventLogger
import app.web.PhotoWebView
import app.response.BuildType
import app.startup.StartupConfig
import androidx.compose.ui.text.AnnotatedString
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logstorage.LocalLogDataSource
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** HelpActivity with the extras the app opens it with: the help menu, the FAQ, the feedback form, the debug menu. */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    /**
     * The rule supplies the fake backend; its baseUrl gives the FAQ page address and its shop.logs
     * holds the analytics events the app posted.
     */
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Stops the Koin context the activity's setup used, so no dependency graph carries over into
     * the next test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun helpMenuOffersTheRefundOfTheOrderAndTheDebugMenuOnlyInDebugBuilds() {
        // withRefund together with an orderId and a refundUrl is what makes the menu list the
        // refund entry.
        val intent = Intent().putExtra("withRefund", true).putExtra("orderId", "A12")
            .putExtra("refundUrl", "https://example.com/refund/A12")
        val activity = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        // The keys of the returned map are compared as a list below, so their order must match the
        // order the menu shows its entries in.
        val items = awaitTexts(activity.window.decorView, "Send feedback")

        // The debug entry depends on the build type from StartupConfig, so the expected list uses
        // the same check: a debug build expects Debug menu, Request a refund, FAQ, Send feedback;
        // any other build expects only the last three.
        val debug = GlobalContext.get().get<StartupConfig>().buildType() == BuildType.DEBUG
        val expected = (if (debug) listOf("Debug menu") else emptyList()) + listOf("Request a refund", "FAQ", "Send feedback")
        assertEquals(expected, items.keys.toList())

        // Back on the menu closes help (FinishAction).
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * From the catalog's FAQ: the help menu's FAQ shows the help centre's FAQ page (the backend replacement's) in
     * the app's web view, loading until the page has loaded; back goes back inside the page first, then to the menu.
     * The loading indicator animates without end, so frames come only as the clock moves ([idle]).
     */
    @Test
    fun theFaqShowsTheHelpCentresPageAndBackGoesBackInsideItFirst() {
        // The finally block unpauses the choreographer, so later tests get their usual frame
        // timing even when an assertion here fails.
        ShadowChoreographer.setPaused(true)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idle()
            // The catalog tab must be shown before its FAQ text view exists to be found and
            // clicked.
            main.findViewById<View>(R.id.catalogLayout)!!.performClick()
            idle()
            main.findViewById<View>(R.id.faqTextView)!!.performClick()
            // The click only records the start of HelpActivity; the recorded intent is taken from
            // the shadow and used to build the activity, so it gets the same extras the catalog
            // sends.
            val activity = Robolectric.buildActivity(HelpActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            awaitTexts(activity.window.decorView, "FAQ").tap("FAQ")
            // Takes at most 500 steps of 20 ms until the web view is in the hierarchy; the !! on
            // the next line fails if it never appears.
            repeat(500) { if (webView(activity.window.decorView) == null) idle() }
            val page = webView(activity.window.decorView)!!
            // The page address is the backend base URL without its trailing api/ plus hc/faq, so a
            // base of base/api/ gives base/hc/faq.
            val faq = backend.backend.baseUrl.removeSuffix("api/") + "hc/faq"
            assertEquals(faq, shadowOf(page).lastLoadedUrl)
            // Loading means that some semantics node under the window has a progress bar range,
            // which is how the loading indicator appears in Compose semantics.
            fun loading() = mutableListOf<SemanticsNode>().also { merged(activity.window.decorView, it) }
                .any { SemanticsProperties.ProgressBarRangeInfo in it.config }
            assertTrue(loading())
            // The page has loaded (this host's web view loads nothing itself).
            shadowOf(page).webViewClient.onPageFinished(page, faq)
            // Up to 100 idle steps let the indicator go away once the page-finished callback has
            // been handled.
            repeat(100) { if (loading()) idle() }
            assertFalse(loading())

            // An answer opened inside the page: back returns to the FAQ page, then to the menu.
            shadowOf(page).pushEntryToHistory(faq)
            shadowOf(page).pushEntryToHistory("$faq#refund")
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            // One goBack call and a web view that is still attached show that the first back press
            // stayed on the FAQ screen.
            assertEquals(1, shadowOf(page).goBackInvocations)
            assertTrue(page.isAttachedToWindow)
            activity.onBackPressedDispatcher.onBackPressed()
            // The second back press leaves the page; the loop idles until the web view is gone
            // from the hierarchy, and then the menu must be shown again.
            repeat(500) { if (webView(activity.window.decorView) != null) idle() }
            assertEquals(null, webView(activity.window.decorView))
            assertTrue("Send feedback" in awaitTexts(activity.window.decorView, "Send feedback"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Moves the main looper's clock on by 20 ms and runs the tasks and frame callbacks that fall
     * due in that time.
     */
    private fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

    /**
     * Depth-first search: returns the view itself if it is a PhotoWebView, else the first match
     * among a group's children in index order, else null.
     */
    private fun webView(view: View): PhotoWebView? = view as? PhotoWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theFeedbackEntryOpensItsCategoriesWhoseFormSubmitReachesTheBackend() {
        // withRefund set to false keeps the refund entry out of the menu.
        val activity = Robolectric.buildActivity(HelpActivity::class.java, Intent().putExtra("withRefund", false)).setup().get()
        awaitTexts(activity.window.decorView, "Send feedback").tap("Send feedback")
        // Flyers is one of the feedback categories; choosing it opens the form whose Send button
        // is awaited next.
        awaitTexts(activity.window.decorView, "Flyers").tap("Flyers")
        awaitTexts(activity.window.decorView, "Send")

        val form = mutableListOf<SemanticsNode>()
        merged(activity.window.decorView, form)
        // Destructuring takes the first two nodes that accept text, in tree order, so the message
        // field must come before the email field in the form.
        val (text, email) = form.filter { SemanticsActions.SetText in it.config }
        // The trailing space checks that the submitted feedback is trimmed: the backend must
        // receive the text without it.
        text.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Colours are off "))
        // Idling after each edit lets the state change reach the form before the next action.
        ShadowLooper.idleMainLooper()
        email.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ann@example.com"))
        ShadowLooper.idleMainLooper()
        // Send is looked up among the nodes collected before typing; single fails if no node, or
        // more than one node, reads exactly Send.
        form.single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Send") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        val koin = GlobalContext.get()
        // With the start's app_attribution_install_referrer, the activity's app_launch_deviceInfo and the help menu's
        // and the feedback categories' screen entries.
        waitUntil { koin.get<LocalLogDataSource>().count.value == 5 }
        // Flushing posts the events stored locally; the wait below expects the backend to receive
        // all five of them.
        koin.get<AnalyticsEventLogger>().flush()
        waitUntil { backend.shop.logs.size == 5 }
        // Each screen must appear exactly once among the five events, matched by its name anywhere
        // in the serialized event.
        assertEquals(1, backend.shop.logs.count { "HelpMenu" in it.toString() })
        assertEquals(1, backend.shop.logs.count { "FeedbackCategories" in it.toString() })
        // Exactly one event must be app_feedback_submitted; its value object carries the typed
        // text and the email.
        val value = backend.shop.logs.map { it.jsonObject }
            .single { it.getValue("event").jsonPrimitive.content == "app_feedback_submitted" }.getValue("value").jsonObject
        assertEquals("Colours are off", value.getValue("feedback").jsonPrimitive.content)
        assertEquals("ann@example.com", value.getValue("userEmail").jsonPrimitive.content)
    }

    @Test
    fun theDebugMenuSavesTheCartLimitAndConfirmsIt() {
        val context = GlobalContext.get().get<android.content.Context>()
        // Marking the application debuggable is what makes the Debug menu entry appear, and the
        // next lines wait for that entry.
        context.applicationInfo.flags = context.applicationInfo.flags or android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
        val activity = Robolectric.buildActivity(HelpActivity::class.java, Intent().putExtra("withRefund", false)).setup().get()
        awaitTexts(activity.window.decorView, "Debug menu").tap("Debug menu")
        val texts = awaitTexts(activity.window.decorView, "Cart price limit")

        val fields = mutableListOf<SemanticsNode>()
        merged(activity.window.decorView, fields)
        // The first text field is the cart price limit input; the text 15 is expected back from
        // storage as the Double 15.0 under debug_cart_limit_price.
        fields.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("15"))
        ShadowLooper.idleMainLooper()
        texts.tap("Save")

        assertEquals(15.0, GlobalContext.get().get<storage.keyvalue.KeyValueStorage>().get("debug_cart_limit_price", null, Double::class))
        assertEquals(true, "Cart price limit saved" in awaitTexts(activity.window.decorView, "Cart price limit saved"))
    }

    /**
     * Polls every 50 ms on the wall clock, not on the looper, for conditions that do not move
     * forward with the main looper; it throws IllegalStateException after 30 s.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /**
     * Appends every semantics node, depth-first, from each Compose root under the view into one
     * flat list in tree order; a view tree without Compose adds nothing.
     */
    private fun merged(view: View, into: MutableList<SemanticsNode>) {
        fun walk(node: SemanticsNode) { into += node; node.children.forEach(::walk) }
        // A view can be both a Compose root and a ViewGroup, so both checks run rather than either
        // one.
        if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) merged(view.getChildAt(i), into)
    }
}
