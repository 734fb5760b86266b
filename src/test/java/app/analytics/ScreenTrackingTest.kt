/*
 * Checks, under Robolectric with the ShopBackendRule backend in place, that opening MainActivity
 * and clicking the catalog tab leaves screen-enter entries named PhotoGallery and Catalog in the
 * local log store. The test builds the activity, drains the main looper so posted work runs,
 * clicks, then polls loggedScreens every 50 ms while idling the looper, and fails after 30 seconds
 * with the names logged so far. Koin is stopped after each test so the next test can start its own
 * graph.
 */
package app.analytics

import android.view.View
import app.logging.LogDomainModel
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import logstorage.LocalLogDataSource
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import response.Success

/** The screen entries of MainActivity's tabs and of the gallery's own routes reach the analytics log. */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the stored logs through the Koin-provided LocalLogDataSource, keeps only
     * ui_generic_screenEnter events and takes each one's screen value as a string with surrounding
     * double quotes stripped, so a JSON string "Catalog" compares equal to Catalog; any result
     * other than Success fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loggedScreens(): List<String> =
        ((GlobalContext.get().get<LocalLogDataSource>().getLogs() as Success<List<LogDomainModel>>).data)
            .filter { it.event == "ui_generic_screenEnter" }
            .map { it.value["screen"].toString().trim('"') }

    @Test
    fun theGalleryRouteAndTheCatalogTabAreLoggedAsScreenEntries() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the main looper so that work posted during setup runs before the click.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        val end = System.currentTimeMillis() + 30_000
        // The gallery's start route (its @TrackScreen name, through AnalyticsTracker's queue) and the catalog tab.
        while (!loggedScreens().containsAll(listOf("PhotoGallery", "Catalog"))) {
            // The failure message lists what was logged, which shows which of the two screens is
            // missing.
            check(System.currentTimeMillis() < end) { "screens logged: ${loggedScreens()}" }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }
}
