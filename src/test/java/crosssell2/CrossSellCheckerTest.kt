/*
 * Checks when CrossSellChecker marks cards as eligible for cross-sell: the source, the CROSS_SELL
 * variant, the retry count and the cart contents each decide. Feature answers come from a dynamic
 * proxy, while the config source and cart come from the Koin graph, so every checker built here
 * sees the same cart.
 */
package crosssell2

import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.cart3.CartManager
import app.feature.CartFeatures
import app.feature.FeatureType
import app.firebase.ConfigSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The cards cross-sell rule over the app's cart (CartManager from the Koin graph), with the CROSS_SELL test in variant [variant]. */
@RunWith(RobolectricTestRunner::class)
class CrossSellCheckerTest {

    @After
    fun tearDown() = stopKoin()

    private fun checker(variant: String): CrossSellChecker {
        // The proxy handles only checkVariant, answering true for CROSS_SELL with the requested
        // variant; any other CartFeatures call gets null from the handler.
        val features = Proxy.newProxyInstance(CartFeatures::class.java.classLoader, arrayOf(CartFeatures::class.java)) { _, method, args ->
            if (method.name == "checkVariant") args[0] == FeatureType.CROSS_SELL && args[1] == variant else null
        } as CartFeatures
        val koin = GlobalContext.get()
        return CrossSellChecker(features, koin.get<ConfigSource>(), koin.get<CartManager>())
    }

    /**
     * setCardsEligible stores its answer in cardsEligible instead of returning it, so it must run
     * before the property is read.
     */
    private fun eligible(checker: CrossSellChecker, source: String): Boolean {
        checker.setCardsEligible(source)
        return checker.cardsEligible
    }

    @Test
    fun cardsAreOfferedOnlyFromCardsInVariantsBAndDWithoutA4x6PrintInTheCart() = runBlocking {
        assertTrue(eligible(checker("B"), "cards"))
        assertTrue(eligible(checker("D"), "cards"))
        assertFalse(eligible(checker("A"), "cards"))
        assertFalse(eligible(checker("B"), "prints"))
        // A retry count of 1 blocks the offer even from cards in variant B.
        assertFalse(eligible(checker("B").apply { retryCount = 1 }, "cards"))

        val cart = GlobalContext.get().get<CartManager>()
        cart.addItem(print4x6())
        val end = System.currentTimeMillis() + 5_000
        // The loop keeps idling the main looper until cartItemsState shows an item, because the
        // added item does not appear synchronously; it fails after 5 seconds.
        while ((cart.cartItemsState.value?.unwrap() as List<*>?).isNullOrEmpty()) {
            check(System.currentTimeMillis() < end) { "cart not updated" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // With a 4x6 print now in the cart, the variant-B cards check that passed above is
        // refused.
        assertFalse(eligible(checker("B"), "cards"))
    }

    private fun print4x6() = CartItem(
        itemId = "a", designInfo = CartItemDesignInfoDomainModel("a-design", "a", null, null, null, emptyList()),
        productId = "print_4x6", productSizeMin = 4f, productSizeMax = 6f,
        productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
        productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
        productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
        productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
        productName = "Print 4x6", isCustomCrop = false, price = 0.39, currency = "USD", quantity = 1,
        additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
        origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
    )
}
