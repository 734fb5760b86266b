package app.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsEventLogger
import app.icons.RaldaVoIcon
import app.raldavo.ui.RaldaVoBottomSheet
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import com.quarera.pelredor.ui.order.orderhistory.placeOrder
import org.junit.After
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import storage.keyvalue.KeyValueStorage

/**
 * The catalog tab's home feed, built from the feed sections of the remote config (fetched on the
 * foreground from the Remote Config stand-in's data file), the back end's cards homepage and the priced catalog; a
 * product opens its product page, its quantity-discount badge its tiers, the latest order's progress the order.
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

    /** Fetches the remote config (its feed sections) and opens MainActivity's catalog tab. */
    private fun showFeed(): View {
        val activity = controller.get()
        fetchRemoteConfig { it.feedConfigurations != null }
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        return activity.window.decorView
    }

    @Test
    fun feedShowsTheConfiguredSectionsWithCatalogPricesAndOpensAProduct() {
        val root = showFeed()
        val feed = awaitTexts(root) { it.containsAll(listOf("Classic prints", "Posters")) }
        assertTrue(feed.keys.toString(), feed.keys.containsAll(listOf("Welcome back", "Prints in an hour", "Cards for every occasion", "Cards", "See all cards", "Best sellers", "From $0.29",
            // The posters: the best seller priced from the backend's posters catalog, and the posters section.
            "From $12.99", "Posters for your walls", "See all posters")))

        feed.tap("Classic prints")
        assertTrue("4x6" in awaitTexts(root, "Classic Prints"))
    }

    /** From the feed: a product's quantity-discount badge opens the sheet of its print's tiers. */
    @Test
    fun aProductsQuantityDiscountBadgeOpensItsTiers() {
        awaitTexts(showFeed(), RaldaVoIcon.name).tap(RaldaVoIcon.name)
        val catalog = controller.get().getNavHostFragment().childFragmentManager.fragments.last()
        val end = System.currentTimeMillis() + 30_000
        while (catalog.childFragmentManager.fragments.none { it is RaldaVoBottomSheet } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val sheet = catalog.childFragmentManager.fragments.filterIsInstance<RaldaVoBottomSheet>().single()
        ShadowLooper.idleMainLooper()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.raldaVoRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        assertEquals(3, list.childCount)
    }

    /** From the feed: the latest order's progress shows the order's steps; a tap is logged and opens the order. */
    @Test
    fun theLatestOrdersProgressShowsItsStepsAndATapOpensTheOrder() {
        placeOrder("order-3")
        GlobalContext.get().get<KeyValueStorage>().put("latest_order_id_key", "order-3", String::class)
        val feed = awaitTexts(showFeed(), "Received")
        assertTrue(feed.keys.toString(), feed.keys.containsAll(listOf("Received", "In production", "Ready for pickup", "Picked up")))

        feed.tap("In production")
        ShadowLooper.idleMainLooper()
        val entry = controller.get().getNavHostFragment().navController.currentBackStackEntry!!
        assertEquals(R.id.orderHistoryFragment, entry.destination.id)
        assertEquals("order-3", entry.arguments?.getString("orderId"))
        val tracker = GlobalContext.get().get<AnalyticsEventLogger>()
        val tapped = { backend.shop.logs.map { it.jsonObject }.filter { it.getValue("event").jsonPrimitive.content == "ui_liveOrderStatus_tapped" } }
        val end = System.currentTimeMillis() + 30_000
        while (tapped().isEmpty() && System.currentTimeMillis() < end) {
            tracker.flush()
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("order-3", tapped().single().getValue("value").jsonObject.getValue("orderId").jsonPrimitive.content)
    }

}
