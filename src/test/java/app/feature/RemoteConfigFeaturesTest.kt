/*
 * Sets remote config parameters, starts MainActivity and follows the app through the catalog, the
 * photo picker and the editor activity to CartManager, or to the cart screen. fetchRemoteConfig
 * waits until the loaded config holds the set value. The first test then also waits until
 * CartFeatures reports that value before tapping. The activity controller is lazy and shared with
 * tearDown. tearDown resets the parameters and destroys the activity, and stops Koin in a finally
 * block so Koin stops even if the activity teardown throws.
 */
package app.feature

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import app.cart3.CartManager
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import app.gallery2.GalleryPhotos
import app.gallery2.GalleryRepository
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

/** The features provider applies the remote config's flags and cart limits, from the foreground's fetch. */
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

    /**
     * With gardeviaBeforeCart, the photos picked from a product page open GardeVia, not the cart, as its
     * prints of that product; Done puts them in the cart with their edits and clears the selection.
     */
    @Test
    fun withGardeviaBeforeCartPhotosPickedFromAProductPageAreGardeViasPrintsThatDoneAdds() {
        fetchRemoteConfig("gardeviaBeforeCart" to "true") { it.gardeviaBeforeCart == true }
        val activity = controller.get()
        GalleryPhotos.idleUntil { GlobalContext.get().get<CartFeatures>().isFeatureEnabled("gardeviaBeforeCart") }
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards").tap("Prints")
        awaitTexts(activity.window.decorView, "Classic Prints").tap("Select")
        // Select starts the photo picker for a result; its answer is fed back below as clipData
        // holding both photo URIs.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photos = listOf("one.jpg", "two.jpg").map { Uri.fromFile(GalleryPhotos.jpeg(it)) }
        val result = Intent().apply { clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        val started = mutableListOf<Intent>()
        val editor = { started.firstOrNull { it.component?.className == GardeViaActivity::class.java.name } }
        // Gathers every activity started while idling, since others may be started before the
        // editor, until one targets GardeViaActivity.
        GalleryPhotos.idleUntil { shadowOf(activity).nextStartedActivityForResult?.let { started += it.intent }; editor() != null }
        assertEquals("print_4x6", editor()?.getStringExtra("productId"))
        val cart = GlobalContext.get().get<CartManager>()
        // Nothing reaches the cart before the editor's Done.
        assertTrue(cart.cartItems.value.isEmpty())

        val selection = GlobalContext.get().get<GalleryRepository>().repository.selected
        val picked = selection.value.map { it.imageUriString }
        // The editor is launched with the captured intent, so it gets the productId extra and the
        // selected photos in their picked order.
        val gardeVia = Robolectric.buildActivity(GardeViaActivity::class.java, editor()).setup()
        val texts = awaitTexts(gardeVia.get().window.decorView, "Add 2 to cart")
        assertEquals(picked, gardeVia.get().viewModel.screen.value.items.map { it.itemInfo.image })
        // Quantity 3 is expected to apply to one print only: after Done one item has quantity 1
        // and the other 3, which is why the result is sorted by quantity.
        gardeVia.get().viewModel.setQuantity(3)
        texts.tap("Add 2 to cart")
        GalleryPhotos.idleUntil { cart.cartItems.value.size == 2 && selection.value.isEmpty() }
        gardeVia.pause().stop().destroy()
        val added = cart.cartItems.value.sortedBy { it.quantity }
        assertEquals(listOf("print_4x6" to 1, "print_4x6" to 3), added.map { it.productId to it.quantity })
        assertTrue(selection.value.isEmpty())
    }

    /** With maxCartItem, a cart over it shows its item limit. */
    @Test
    fun withMaxCartItemTheCartShowsItsItemLimit() {
        // The second argument waits until maxCartItem has arrived as the Long 2.
        fetchRemoteConfig("maxCartItem" to "2") { it.maxCartItem == 2L }
        val cart = GlobalContext.get().get<CartManager>()
        // A print added with 3 as its last argument is expected to take the cart past the 2-item
        // limit before the cart screen opens.
        runBlocking { cart.addItem(cartPrint("a", "print_4x6", 3)) }
        val activity = controller.get()
        activity.findViewById<View>(R.id.cartLayout)!!.performClick()
        assertTrue("You can add up to 2 items to your cart" in awaitTexts(activity.window.decorView, "You can add up to 2 items to your cart"))
    }
}
