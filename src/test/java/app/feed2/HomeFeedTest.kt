package app.feed2

import android.view.View
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 20: the catalog tab's home feed, built from the feed sections of the remote config (fetched on the foreground
 * from the Remote Config stand-in's data file), the back end's cards homepage and the priced catalog; a product opens
 * its product page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    @After
    fun tearDown() {
        endRemoteConfigTest()
        try {
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun feedShowsTheConfiguredSectionsWithCatalogPricesAndOpensAProduct() {
        val activity = controller.get()
        fetchRemoteConfig { it.feedConfigurations != null }
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        val root = activity.window.decorView

        val feed = awaitTexts(root) { it.containsAll(listOf("Classic prints", "Posters")) }
        assertTrue(feed.keys.toString(), feed.keys.containsAll(listOf("Welcome back", "Prints in an hour", "Cards for every occasion", "Cards", "See all cards", "Best sellers", "From $0.29")))

        feed.tap("Classic prints")
        assertTrue("4x6" in awaitTexts(root, "Classic Prints"))
    }
}
