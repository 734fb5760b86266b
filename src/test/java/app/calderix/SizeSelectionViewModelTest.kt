/*
 * Runs SizeSelectionViewModel from the Koin graph against the backend's card product page, for a
 * 5x7 flat card placed in the cart. The first test loads the card's qualities and variants,
 * switches quality and variant, and changes the quantity. It then accepts the next quality as an
 * upgrade, saves the choice through the cart view model's CardChosen event, and reads the saved
 * item back from CartManager. The second test checks that a decrease sent before the page loads
 * leaves the quantity at one. Each test launches a collector on uiState before sending events, and
 * await polls that state while idling the main looper.
 */
package app.calderix

import androidx.lifecycle.viewModelScope
import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.cart2.CartEvent
import app.cart3.CartManager
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.ui.cart.onScreenEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The card mini-catalog of a card in the cart, from the app's Koin graph and the back end's product page:
 * a variant, a paper quality, the quantity, the accepted upgrade, and the choice saved on the cart item.
 */
@RunWith(RobolectricTestRunner::class)
class SizeSelectionViewModelTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), and idles the main looper before each
     * read. It returns the first non-null value the predicate accepts and skips null reads; if
     * none is accepted, it fails with the last value read.
     */
    private fun <T> await(read: () -> T?, until: (T) -> Boolean): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.takeIf(until)?.let { return it }
            Thread.sleep(50)
        }
        error("no such value: ${read()}")
    }

    @Test
    fun aVariantQualityAndQuantityArePickedAndTheUpgradeIsAccepted() {
        val koin = GlobalContext.get()
        val cart = koin.get<CartManager>()
        runBlocking { cart.addItem(birthdayCard()) }
        val viewModel = koin.get<SizeSelectionViewModel>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        val state = { viewModel.uiState.value }

        viewModel.onEvent(UpdateItemId("card"))
        // Any non-null state counts as loaded.
        val loaded = await(state) { true }
        // The product page offers two qualities, flat first; the item's card-5x7-flat product
        // selects the 5x7 quality and the flat variant.
        assertEquals(listOf("5x7", "5x7-folded"), loaded.cardQualities.map { it.id })
        assertEquals("5x7", loaded.selectedCardQuality.id)
        assertEquals("card-5x7-flat", loaded.selectedVariant.productId)

        // Choosing the second quality switches cardFormat to 5x7-folded, and selecting the flat
        // variant again returns it to 5x7.
        viewModel.onEvent(CardQualitySelected(loaded.cardQualities[1]))
        await(state) { it.cardFormat == "5x7-folded" }
        viewModel.onEvent(CardVariantSelected("card-5x7-flat"))
        await(state) { it.cardFormat == "5x7" }
        // The quantity goes from 1 to 2 to 3 and back to 2, so each decrease above one subtracts
        // one.
        viewModel.onEvent(QuantityIncreased)
        await(state) { it.quantityToAdd == 2 }
        viewModel.onEvent(QuantityIncreased)
        await(state) { it.quantityToAdd == 3 }
        viewModel.onEvent(QuantityDecreased)
        await(state) { it.quantityToAdd == 2 }

        // The offer is the quality after the selected one; accepting selects it.
        val offered = loaded.cardQualities.getOrNull(loaded.cardQualities.indexOf(state()!!.selectedCardQuality) + 1)!!
        viewModel.onEvent(CardQualitySelected(offered))
        // Accepting the upgrade keeps the quantity of 2 chosen before it.
        val upgraded = await(state) { it.selectedVariant.productId == "card-5x7-folded" }
        assertEquals(2, upgraded.quantityToAdd)

        // The choice reaches the cart through the cart screen's CardChosen event, not through the
        // size view model; the saved item gets the folded product id and a quantity of 2.
        koin.get<cart2.CartViewModel>().onScreenEvent(
            CartEvent.CardChosen(upgraded.cartItem, upgraded.selectedVariant.productId, upgraded.quantityToAdd),
        )
        val saved = await({ cart.cartItems.value.firstOrNull { it.itemId == "card" } }) { it.productId == "card-5x7-folded" }
        assertEquals(2, saved.quantity)
    }

    @Test
    fun aMinusTappedBeforeTheCardsPageLoadsKeepsOneCard() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<CartManager>().addItem(birthdayCard()) }
        val viewModel = koin.get<SizeSelectionViewModel>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        viewModel.onEvent(UpdateItemId("card"))
        viewModel.onEvent(QuantityDecreased)
        // The decrease arrived before loading, yet the loaded state shows one card, so the
        // quantity does not drop below one.
        assertEquals(1, await({ viewModel.uiState.value }) { true }.quantityToAdd)
    }

    /**
     * A flat 5x7 card with item id card, no borders or bleed, and a design info naming
     * birthday-cards with no pages.
     */
    private fun birthdayCard(): CartItem = CartItem(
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
