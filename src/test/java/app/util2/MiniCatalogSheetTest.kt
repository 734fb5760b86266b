/*
 * Loads the product list, puts one 5x7 flat card in the cart, then composes CardMiniCatalog in a
 * bare FragmentActivity. Its last callback records the id and count it hands on. The test waits
 * for the sheet's $2.49 price and its quality and count texts, then taps 5x7-folded. It waits for
 * $3.49, taps Change and expects card-5x7-folded with count 1.
 */
package app.util2

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.calderix.CardMiniCatalog
import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.cart3.CartManager
import cart2.CustomItem
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import products.ProductsService
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap

/**
 * Through the first-commit sheet (AppHelpers.MiniCatalogContent in the cart card's CardMiniCatalog): the
 * card's paper qualities and its variant with its price (the fetched product's); a picked quality's variant is handed on.
 */
@RunWith(RobolectricTestRunner::class)
class MiniCatalogSheetTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aQualityIsPickedInTheSheetAndItsVariantHandedOn() {
        val koin = GlobalContext.get()
        // Both the product refresh and the cart item are complete before the sheet is composed.
        runBlocking {
            koin.get<ProductsService>().refreshProducts()
            koin.get<CartManager>().addItem(card())
        }
        // Null until the sheet calls its last callback with the picked variant id and count.
        var chosen: Pair<String, Int>? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent {
            // The middle lambda is empty; the test checks only the last one.
            CardMiniCatalog(CustomItem("card", "5x7 Flat Card", 1, 2.49, "$", false, "card-5x7-flat", ""), {}) { id, count -> chosen = id to count }
        }
        val view = activity.window.decorView
        val shown = awaitTexts(view, "\$2.49")
        // The expected set is filtered by what is shown, so a failure lists which of the four
        // texts are missing.
        assertEquals(setOf("5x7", "5x7-folded", "1 card", "\$2.49"), setOf("5x7", "5x7-folded", "1 card", "\$2.49").filter { it in shown }.toSet())

        // Picking the folded quality must switch the shown price from $2.49 to $3.49 before Change
        // is tapped.
        shown.tap("5x7-folded")
        awaitTexts(view, "\$3.49").tap("Change")
        assertEquals("card-5x7-folded" to 1, chosen)
    }

    /**
     * A cart line for the flat card with every border and the bleed at zero; its productId
     * card-5x7-flat matches the CustomItem the sheet is built from.
     */
    private fun card(): CartItem = CartItem(
        itemId = "card", designInfo = CartItemDesignInfoDomainModel("card-design", "card", "101", "birthday-cards", null, emptyList()),
        productId = "card-5x7-flat", productSizeMin = 5f, productSizeMax = 7f,
        productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
        productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
        productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
        productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
        productName = "5x7 Flat Card", isCustomCrop = false, price = 2.49, currency = "$", quantity = 1,
        additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
        origin = "catalog", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
    )
}
