package com.quarera.pelredor.ui.main

import adjust.AdjustAttributionListener
import adjust.AdjustTracker
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import app.cart3.CartManager
import app.gallery2.GalleryPhotos
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.CatalogFragment
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.pelredor.ui.checkout.cartPrint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import storage.keyvalue.KeyValueStorage

/** Direct and deferred deep links into MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule
    val backend = ShopBackendRule()

    /**
     * launch overwrites this, so tearDown destroys only the last launched activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** The activity goes (disposing its compositions) before Koin stops */
    @After
    fun tearDown() {
        try {
            // Pause, stop and destroy run in lifecycle order.
            controller?.pause()?.stop()?.destroy()
        } finally {
            stopKoin()
        }
    }

    private fun launch(intent: Intent): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // The extra idle lets the link handling that the launch posted run.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** A product's link opens the catalog tab on the product page of the first category listing the product, on its format. */
    @Test
    fun aProductLinkOpensItsCategorysProductPage() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("pelredor://open?screen=productDetails&id=print-5x7")))
        // Waits until both the category and the variant texts are shown.
        val page = awaitTexts(activity.window.decorView) { "Classic Prints" in it && "5x7 Print" in it }
        assertTrue(page.keys.toString(), "Classic Prints" in page && "Select" in page)
        // The 5x7 format is the selected one: its variant (not the first format's 4x6) and its price tiers show.
        assertTrue(page.keys.toString(), "5x7 Print" in page && "4x6 Print" !in page && "1-24: \$1.49" in page)
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as CatalogFragment
        // The product id argument is consumed once the page has opened.
        assertEquals(null, fragment.arguments?.getString("deeplinkProductId"))
    }

    @Test
    fun aDeferredLinkFromAdjustWinsOverTheIntentsLinkOnce() {
        val tracker = GlobalContext.get().get<AdjustTracker>()
        // With no activity running, the listener returns false; the link stays pending for the
        // next launch.
        assertFalse(AdjustAttributionListener(tracker).launchReceivedDeeplink(Uri.parse("pelredor://open?screen=orderDetail&id=42")))

        // This link is for the cart, but the pending order link must win.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("pelredor://open?screen=cart")))
        val entry = activity.getNavHostFragment().navController.currentBackStackEntry!!
        assertEquals(R.id.orderHistoryFragment, entry.destination.id)
        // The order id from the deferred link's query reaches the destination's arguments.
        assertEquals("42", entry.arguments?.getString("orderId"))
        // The stored pending link is null or empty, so later launches do not reapply it.
        assertTrue((tracker.preferences.get("pending_deferred_deeplink", null, String::class) as String?).isNullOrEmpty())
    }

    /** With a valid cart the checkout link opens the checkout; over the cart's item limit, the cart. */
    @Test
    fun aCheckoutLinkOpensTheCheckoutWithAValidCartAndTheCartOverItsItemLimit() {
        val koin = GlobalContext.get()
        // The item limit that the cart screen applies: the debug menu's, held in debug builds.
        koin.get<Context>().applicationInfo.flags = koin.get<Context>().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // Sets the limit to 2. Item "a" with quantity 2 gives itemsCount 2, which is at the limit
        // and still valid.
        koin.get<KeyValueStorage>().put("debug_max_cart_items", 2, Int::class)
        val cart = koin.get<CartManager>()
        runBlocking { cart.addItem(cartPrint("a", "print_4x6", 2)) }
        // itemsCount counts quantities: one item of quantity 2 counts as 2.
        GalleryPhotos.idleUntil { cart.itemsCount == 2 }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("pelredor://open?screen=checkout"))
        assertTrue(startedCheckout(launch(link)))

        // The first activity goes before the second launch.
        controller?.pause()?.stop()?.destroy()
        runBlocking { cart.addItem(cartPrint("b", "print_4x6", 1)) }
        // Adding "b" with quantity 1 gives 3, which is over the limit of 2.
        GalleryPhotos.idleUntil { cart.itemsCount == 3 }
        val activity = launch(link)
        assertEquals(R.id.cartFragment, activity.getNavHostFragment().navController.currentDestination?.id)
        assertFalse(startedCheckout(activity))
    }

    /**
     * Drains the started intents until null and stops at the first one that targets
     * CheckoutActivity.
     */
    private fun startedCheckout(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == CheckoutActivity::class.java.name }

    @Test
    fun aCheckoutLinkWithAnEmptyCartOpensTheCartInstead() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("pelredor://open?screen=checkout")))
        assertEquals(R.id.cartFragment, activity.getNavHostFragment().navController.currentDestination?.id)
        // toList drains every started intent.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == CheckoutActivity::class.java.name })
    }
}
