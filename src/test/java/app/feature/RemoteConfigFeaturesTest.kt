package app.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.cart3.CartManager
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import app.gallery2.GalleryPhotos
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.checkout.cartPrint
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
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

/** Job 16: the features provider applies the remote config's flags and cart limits, from the foreground's fetch. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFeaturesTest {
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

    /** Jobs 27 and 37: with gardeviaBeforeCart, the photos picked from a product page go to GardeVia, not to the cart. */
    @Test
    fun withGardeviaBeforeCartPhotosPickedFromAProductPageOpenGardeVia() {
        fetchRemoteConfig("gardeviaBeforeCart" to "true") { it.gardeviaBeforeCart == true }
        val activity = controller.get()
        GalleryPhotos.idleUntil { GlobalContext.get().get<CartFeatures>().isFeatureEnabled("gardeviaBeforeCart") }
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards").tap("Prints")
        awaitTexts(activity.window.decorView, "Classic Prints").tap("Select")
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(GalleryPhotos.jpeg("one.jpg"))))
        val started = mutableListOf<Intent>()
        val editor = { started.firstOrNull { it.component?.className == GardeViaActivity::class.java.name } }
        GalleryPhotos.idleUntil { shadowOf(activity).nextStartedActivityForResult?.let { started += it.intent }; editor() != null }
        assertEquals("print_4x6", editor()?.getStringExtra("productId"))
        assertTrue(GlobalContext.get().get<CartManager>().cartItems.value.isEmpty())
    }

    /** Job 47: with maxCartItem, a cart over it shows its item limit. */
    @Test
    fun withMaxCartItemTheCartShowsItsItemLimit() {
        fetchRemoteConfig("maxCartItem" to "2") { it.maxCartItem == 2L }
        val cart = GlobalContext.get().get<CartManager>()
        runBlocking { cart.addItem(cartPrint("a", "print_4x6", 3)) }
        val activity = controller.get()
        activity.findViewById<View>(R.id.cartLayout)!!.performClick()
        assertTrue("You can add up to 2 items to your cart" in awaitTexts(activity.window.decorView, "You can add up to 2 items to your cart"))
    }
}
