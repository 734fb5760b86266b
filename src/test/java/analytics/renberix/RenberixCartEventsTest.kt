/*
 * Checks the two events the CRM receives while the remote config enables it. The test adds one
 * gallery photo to the cart through MainActivity. It then drives CheckoutActivity through a coupon
 * and "Continue". Both events are read from the global Renberix.events list, which is cleared at
 * the start. The checkout event is expected to repeat the cart's single `print_4x6` item, so the
 * cart step must run first.
 */
package analytics.renberix

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import app.gallery2.GalleryPhotos
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.pelredor.ui.checkout.CheckoutScreens
import com.quarera.pelredor.ui.main.MainActivity
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventKey
import com.renberix.analytics.model.EventMetric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.keyvalue.KeyValueStorage

/** Prints added from the gallery and the checkout's start reach the CRM (ADDED_TO_CART, Checkout) while it is on. */
@RunWith(RobolectricTestRunner::class)
class RenberixCartEventsTest {
    /**
     * The shop backend rule wraps each test.
     */
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() {
        // The remote-config test state is ended before Koin is stopped.
        endRemoteConfigTest()
        stopKoin()
    }

    /**
     * Returns null when the event has no custom property of that name.
     */
    private fun Event.property(name: String) = properties[EventKey.CUSTOM(name)]

    /**
     * Waits until an event with the metric has been recorded. If several have been recorded, it
     * returns the earliest.
     */
    private fun awaitEvent(metric: EventMetric): Event {
        GalleryPhotos.idleUntil { Renberix.events.any { it.metric == metric } }
        return Renberix.events.first { it.metric == metric }
    }

    @Test
    fun printsAddedFromTheGalleryAndTheCheckoutsStartReachTheCrm() {
        // Clears events left by earlier tests, so awaitEvent cannot match them.
        Renberix.events.clear()
        // The remote config turns the CRM on (crmServiceEnabled).
        fetchRemoteConfig("crmServiceEnabled" to "true") { it.crmServiceEnabled == true }
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("beach.jpg", "cam", 100)
        // The photo and the media permission are both set up before MainActivity is built, so its
        // gallery can list beach.jpg.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        awaitTexts(root, "beach.jpg").tap("beach.jpg")
        awaitTexts(root, "Add 1 to cart").tap("Add 1 to cart")

        val added = awaitEvent(EventMetric.ADDED_TO_CART)
        // One item with product id `print_4x6` is expected, matching the one photo added above.
        assertEquals(listOf(1, listOf("print_4x6")), listOf(added.property("ItemsCount"), added.property("ItemsIds")))

        // The StoreId asserted below is expected to equal this stored "recent_stores" value, so it
        // must be written before CheckoutActivity is created.
        GlobalContext.get().get<KeyValueStorage>().put("recent_stores", "store-101", String::class)
        val screen = CheckoutScreens(Robolectric.buildActivity(CheckoutActivity::class.java).setup().get())
        // Typing starts only once the recap shows its "total" tag.
        screen.awaitUntil("the order recap") { hasTag("total") }
        screen.type("coupon", "WELCOME10")
        screen.click("Add a coupon")
        // The description appearing shows the coupon was accepted before "Continue" sends the
        // Checkout event.
        screen.awaitUntil("the coupon's description") { "10% off your first order" in texts() }
        screen.click("Continue")
        val checkout = awaitEvent(EventMetric.CUSTOM("Checkout"))
        assertEquals(
            listOf(1, listOf("print_4x6"), "WELCOME10", "store-101"),
            listOf(checkout.property("ItemsCount"), checkout.property("ItemsIds"), checkout.property("CouponCode"), checkout.property("StoreId")),
        )
        // Only the presence of Total and DiscountedAmount is checked, not their values.
        assertNotNull(checkout.property("Total"))
        assertNotNull(checkout.property("DiscountedAmount"))
    }
}
