/*
 * Checks GardeViaActivity's close with CloseAction(true). The CrossSellChecker decides there
 * whether to offer cards, and the activity finishes with RESULT_OK and a navigateToCart extra. The
 * single test pins CROSS_SELL to variant C on the backend and waits until the features see it.
 * Between closes it changes the checker's fields to cover three cases: the cart as origin, an
 * offer already shown, and a card already in the cart.
 */
package app.cropper

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.cart3.CartManager
import app.feature.CartFeatures
import app.feature.FeatureType
import app.gallery2.GalleryPhotos
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelredor.ui.checkout.cartPrint
import crosssell2.CrossSellChecker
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

/** GardeVia's close that goes on to the cart (the cross-sell rule): when it decides the cards offer, and that it opens the cart. */
@RunWith(RobolectricTestRunner::class)
class GardeViaCloseTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds and sets up a fresh activity for print_4x6 with the given origin and closes it at
     * once; the activity is returned so its result can be read.
     */
    private fun closeFrom(openFrom: String): GardeViaActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", openFrom).putExtra("productId", "print_4x6")
        return Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get().also { it.close(GardeViaAction.CloseAction(true)) }
    }

    @Test
    fun theCardsOfferIsDecidedOutsideTheCartOnceAndNotWhenTheCartHoldsACard() {
        // Pins the experiment variant on the backend so the features resolve CROSS_SELL to C.
        backend.shop.pinnedVariants["CROSS_SELL"] = "C"
        val koin = GlobalContext.get()
        val features = koin.get<CartFeatures>()
        // The variants arrive asynchronously, so the test idles until C is seen before any close.
        GalleryPhotos.idleUntil { features.checkVariant(FeatureType.CROSS_SELL, "C") }
        val checker = koin.get<CrossSellChecker>()

        val fromCatalog = closeFrom("CATALOG")
        // Closing from the catalog, with nothing shown yet and no card in the cart, sets the
        // offer.
        assertTrue(checker.shouldShowCrossSell)
        assertTrue(fromCatalog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(fromCatalog).resultCode)
        // The false default makes this check prove that the extra was set to true.
        assertTrue(shadowOf(fromCatalog).resultIntent.getBooleanExtra("navigateToCart", false))

        // Opened from the cart: the decision is left as it stands.
        checker.shouldShowCrossSell = false
        closeFrom("CART")
        // The flag was reset to false before the close, so it staying false shows that the cart
        // origin left it alone.
        assertFalse(checker.shouldShowCrossSell)

        // Shown once already.
        checker.shownCount = 1
        // With shownCount at 1, closing from the catalog does not set the offer again.
        closeFrom("CATALOG")
        assertFalse(checker.shouldShowCrossSell)

        // A card in the cart.
        checker.shownCount = 0
        val cart = koin.get<CartManager>()
        // A card product is added; shownCount was reset to 0 just before, so the card is the only
        // thing left that can block the offer.
        runBlocking { cart.addItem(cartPrint("card", "card-5x7-flat", 1)) }
        // The cart's write reaches cartItems later, so the test idles until the item is visible
        // before closing.
        GalleryPhotos.idleUntil { cart.cartItems.value.isNotEmpty() }
        closeFrom("CATALOG")
        assertFalse(checker.shouldShowCrossSell)
    }
}
