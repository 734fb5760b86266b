/*
 * Runs the flow inside MainActivity. It opens the catalog, picks Prints and answers the photo
 * picker with a generated file, and waits until the cart holds the print and the CROSS_SELL
 * variant is loaded. Then it opens GardeVia the way the catalog does and taps Done. GardeVia's
 * result is delivered back to MainActivity by hand. The offer then appears in a separate Compose
 * window, which ComposeWindows watches. The test ends by polling the backend log for the Add
 * event.
 */
package app.crosssell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics3.AnalyticsEventLogger
import app.cart3.CartManager
import app.feature.CartFeatures
import app.feature.FeatureType
import app.gallery2.GalleryPhotos
import app.navigation4.NavigationHelper.Companion.openGardeVia
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.cart.ComposeWindows
import com.quarera.pelredor.ui.cart.click
import com.quarera.pelredor.ui.main.MainActivity
import crosssell2.CrossSellChecker
import filters.NavigationDestination
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: a print picked from the catalog, reviewed in GardeVia (opened as the catalog opens it) and
 * added, goes on to the cart, which offers cards once (the CROSS_SELL test in variant D); the offer's Add is logged and
 * opens the cards.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSellOfferTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Lazy, so the activity is built on first use, after the test has pinned the variant.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    // The offer's sheet is a window of its own.
    private val windows = ComposeWindows()

    @After
    fun tearDown() {
        // The activity is torn down first; finally stops the window watcher and Koin even if that
        // teardown throws.
        try {
            controller.pause().stop().destroy()
        } finally {
            windows.stop()
            stopKoin()
        }
    }

    @Test
    fun gardeViasAddToCartOpensTheCartOnTheCardsOfferWhoseAddOpensTheCards() {
        backend.shop.pinnedVariants["CROSS_SELL"] = "D"
        // Watching starts before the activity is created, so the offer's window is caught when it
        // opens.
        windows.start()
        val main = controller.get()
        // Runs the start-up work posted to the main looper before the first click.
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(main.window.decorView, "Cards").tap("Prints")
        awaitTexts(main.window.decorView, "Classic Prints").tap("Select")
        // Selecting a print starts a picker for a result, which is answered with a file URI to a
        // generated JPEG.
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(GalleryPhotos.jpeg("one.jpg"))))
        val cart = GlobalContext.get().get<CartManager>()
        val features = GlobalContext.get().get<CartFeatures>()
        // The cart's write and the variants both arrive asynchronously; GardeVia opens only once
        // both are in place.
        GalleryPhotos.idleUntil { cart.cartItems.value.isNotEmpty() && features.checkVariant(FeatureType.CROSS_SELL, "D") }

        // openGardeVia starts GardeVia for a result; the started intent is taken from the shadow
        // and built into a real activity.
        main.openGardeVia(NavigationDestination.CATALOG, "print_4x6", null)
        val request = shadowOf(main).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(GardeViaActivity::class.java, request.intent).setup()
        val gardeVia = editor.get()
        awaitTexts(gardeVia.window.decorView, "Done").tap("Done")
        // Done does not finish the activity at once, so the test idles until isFinishing.
        GalleryPhotos.idleUntil { gardeVia.isFinishing }
        // The editor is destroyed before its result is delivered, as when the user returns to
        // MainActivity.
        editor.pause().stop().destroy()
        // Robolectric does not pass results between activities, so GardeVia's result code and
        // intent are handed to MainActivity here.
        shadowOf(main).receiveResult(request.intent, shadowOf(gardeVia).resultCode, shadowOf(gardeVia).resultIntent)

        windows.await("Add cards to your order?")
        // The dollar sign is escaped because $ starts a Kotlin string template.
        windows.await("\$3.49 each")
        // Once the offer shows, the checker's flag is cleared, so the offer is not repeated.
        assertFalse(GlobalContext.get().get<CrossSellChecker>().shouldShowCrossSell)
        windows.await("Add").click()
        // Reads the nav controller's current destination again on each call.
        val destination = { main.getNavHostFragment().navController.currentDestination?.id }
        GalleryPhotos.idleUntil { destination() == R.id.customProductsListFragment }
        assertEquals(R.id.customProductsListFragment, destination())

        val tracker = GlobalContext.get().get<AnalyticsEventLogger>()
        // Events reach the backend only after the logger flushes, so flushing and idling repeat
        // until the Add event appears, for at most 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        while (backend.shop.logs.none { it.jsonObject.getValue("event").jsonPrimitive.content == "ui_productCrossSell_addTapped" }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            tracker.flush()
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
