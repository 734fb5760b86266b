/*
 * Adds a 5x7 print to the cart through CartManager, gets CartMiniCatalogViewModel from Koin and
 * drives it with ProductSelected, Add and Subtract events, reading uiState between them. uiState
 * is collected in viewModelScope so that it has a subscriber, and awaitState idles the main looper
 * before each read. The tests wait for each quantity before sending the next event.
 */
package app.product3

import androidx.lifecycle.viewModelScope
import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.cart3.CartManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The cart's mini-catalog from the app's Koin graph on the bundled catalog: a group, a product and a quantity are picked. */
@RunWith(RobolectricTestRunner::class)
class CartMiniCatalogViewModelTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Tries up to 100 times with 50 ms sleeps, about five seconds in all, and returns the first
     * non-null state that until accepts; a null uiState never matches. If none matches, it fails
     * with the last value in the message.
     */
    private fun CartMiniCatalogViewModel.awaitState(until: (CartMiniCatalogState) -> Boolean): CartMiniCatalogState {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            uiState.value?.takeIf(until)?.let { return it }
            Thread.sleep(50)
        }
        error("no such state: ${uiState.value}")
    }

    @Test
    fun aProductAndAQuantityArePickedAndTheCartItemOfTheProductIsShown() {
        val koin = GlobalContext.get()
        val cart = koin.get<CartManager>()
        val inCart = print5x7()
        runBlocking { cart.addItem(inCart) }
        val viewModel = koin.get<CartMiniCatalogViewModel>()
        // Collected for as long as viewModelScope lives, so uiState has a subscriber while events
        // are sent.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }

        // awaitState { true } returns the first non-null state.
        val first = viewModel.awaitState { true }
        assertEquals("print_4x6", first.selectedProduct.id)
        assertEquals("prints", first.selectedProductGroupId)
        // The prints group's four products appear in this order, with print_4x6 preselected.
        assertEquals(listOf("print_4x6", "print-5x7", "print-8x10", "print-4x4"), first.products.map { it.id })

        // Each tap reads the state the previous one left.
        viewModel.onEvent(ProductSelected("print-5x7"))
        viewModel.onEvent(Add)
        viewModel.awaitState { it.quantityToAdd == 1 }
        viewModel.onEvent(Add)
        viewModel.awaitState { it.quantityToAdd == 2 }
        viewModel.onEvent(Subtract)
        // Add, Add, then Subtract takes the quantity to add from 2 down to 1.
        val picked = viewModel.awaitState { it.selectedProduct.id == "print-5x7" && it.quantityToAdd == 1 }
        // The state's cartItem is the item added at the start, the one whose productId is
        // print-5x7.
        assertEquals(inCart.itemId, picked.cartItem.itemId)

        // Subtract stops at one print.
        viewModel.onEvent(Subtract)
        // awaitState { true } returns on its first pass, so this reads the state after Subtract
        // from 1 and expects it to stay at 1.
        assertEquals(1, viewModel.awaitState { true }.quantityToAdd)
    }

    @Test
    fun subtractBeforeAnyAddKeepsTheQuantityAtZero() {
        // No item is added to the cart here and no product is picked.
        val viewModel = GlobalContext.get().get<CartMiniCatalogViewModel>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        viewModel.awaitState { true }
        viewModel.onEvent(Subtract)
        ShadowLooper.idleMainLooper()
        // Subtract from 0 leaves quantityToAdd at 0, not -1.
        assertEquals(0, viewModel.awaitState { true }.quantityToAdd)
    }

    /**
     * A 5x7 print with quantity 2, no design pages and no borders; its cart quantity is separate
     * from the view model's quantityToAdd.
     */
    private fun print5x7(): CartItem = CartItem(
        itemId = "five", designInfo = CartItemDesignInfoDomainModel("five-design", "five", null, null, null, emptyList()),
        productId = "print-5x7", productSizeMin = 5f, productSizeMax = 7f,
        productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
        productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
        productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
        productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
        productName = "Print 5x7", isCustomCrop = false, price = 1.49, currency = "$", quantity = 2,
        additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
        origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
    )
}
