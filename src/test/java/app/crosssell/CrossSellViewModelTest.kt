package app.crosssell

import androidx.lifecycle.viewModelScope
import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.cart3.CartManager
import app.crosssell.internal.CrossSellPlacement
import app.crosssell.internal.CrossSellViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The cross-sell offer from the app's Koin graph: the print offer is priced at the tier of one more print than the cart holds. */
@RunWith(RobolectricTestRunner::class)
class CrossSellViewModelTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePrintOfferIsPricedForTheQuantityTheCartWouldHold() {
        val koin = GlobalContext.get()
        val cart = koin.get<CartManager>()
        runBlocking { cart.addItem(prints(74)) }
        // The cart's state follows the database's write a moment later; the offer reads it as it is.
        for (i in 0 until 100) if (cart.getQuantityInCart("print_4x6") == 74) break else { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val viewModel = koin.get<CrossSellViewModel> { parametersOf(CrossSellPlacement.Print) }
        viewModel.viewModelScope.launch { viewModel.state.collect {} }

        var offer: Any? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            offer = viewModel.state.value
            if (offer != null) break
            Thread.sleep(50)
        }
        // 74 in the cart: the 75th print is in the 75-149 tier.
        assertEquals("CrossSellState(type=Print, priceWithCurrency=(0.33, \$))", offer.toString())
    }

    private fun prints(quantity: Int): CartItem = CartItem(
        itemId = "four", designInfo = CartItemDesignInfoDomainModel("four-design", "four", null, null, null, emptyList()),
        productId = "print_4x6", productSizeMin = 4f, productSizeMax = 6f,
        productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
        productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
        productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
        productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
        productName = "Print 4x6", isCustomCrop = false, price = 0.39, currency = "$", quantity = quantity,
        additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
        origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
    )
}
