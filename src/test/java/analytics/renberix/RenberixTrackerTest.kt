/*
 * Checks two events that Renberix receives from MainActivity once crmServiceEnabled is fetched as
 * true. On launch, a "Screen Enter" event named "Photo Gallery" is sent. After navigating catalog,
 * Prints, Classic Prints and Select, and returning a picked photo, a VIEWED_PRODUCT event with
 * ProductId `print_4x6` is sent. The activity is built lazily, so it starts only after the config
 * is fetched and the events are cleared. tearDown moves it through pause, stop and destroy.
 */
package analytics.renberix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import app.gallery2.GalleryPhotos
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventKey
import com.renberix.analytics.model.EventMetric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With the remote config's crmServiceEnabled, RenberixTracker sends the screens entered (the gallery tab's
 * PhotoGallery) and the products viewed (the product selector of the product page's picked photos) to Renberix.
 */
@RunWith(RobolectricTestRunner::class)
class RenberixTrackerTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Lazy, so the activity is set up at the first `controller.get()` inside the test rather than
     * at construction.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    @After
    fun tearDown() {
        endRemoteConfigTest()
        try {
            // The finally block ensures Koin is stopped even if a lifecycle step throws.
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    /**
     * Scans the global list while holding its monitor, and returns null until a matching event is
     * recorded.
     */
    private fun sent(metric: EventMetric): Event? = synchronized(Renberix.events) { Renberix.events.firstOrNull { it.metric == metric } }

    @Test
    fun withTheCrmServiceEnabledScreenEntersAndViewedProductsReachRenberix() {
        fetchRemoteConfig("crmServiceEnabled" to "true") { it.crmServiceEnabled == true }
        // Cleared after the fetch and before the activity exists, so the launch's "Screen Enter"
        // is the first one found.
        Renberix.events.clear()
        val activity = controller.get()
        val screenEnter = EventMetric.CUSTOM("Screen Enter")
        GalleryPhotos.idleUntil { sent(screenEnter) != null }
        assertEquals("Photo Gallery", sent(screenEnter)?.properties?.get(EventKey.CUSTOM("Name")))

        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards").tap("Prints")
        awaitTexts(activity.window.decorView, "Classic Prints").tap("Select")
        // The Select tap starts an activity for result. The test answers that request directly
        // with RESULT_OK and a file Uri for one.jpg, so no picker UI runs.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(GalleryPhotos.jpeg("one.jpg"))))
        GalleryPhotos.idleUntil { sent(EventMetric.VIEWED_PRODUCT) != null }
        // The product page's selector is expected to report the `print_4x6` product.
        assertEquals("print_4x6", sent(EventMetric.VIEWED_PRODUCT)?.properties?.get(EventKey.CUSTOM("ProductId")))
    }
}
