package com.quarera.pelredor.ui.cart

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.cart.CartItemDesignInfoDomainModel
import app.cart3.CartManager
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.cartPrint
import com.quarera.pelredor.ui.main.MainActivity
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

/**
 * From the start: the cart tab's card row, its menu's "More options", "Change size" (the card mini-catalog),
 * the paper-upgrade offer accepted, a second card and the card chosen: the cart item becomes two folded cards at their price.
 */
@RunWith(RobolectricTestRunner::class)
class CardMiniCatalogFromCartTest {
    @get:Rule
    val backend = ShopBackendRule()

    // The menu and the sheet are windows of their own: every Compose root made is looked at.
    private val windows = ComposeWindows()

    @After
    fun tearDown() {
        windows.stop()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        stopKoin()
    }

    @Test
    fun theCardRowsChangeSizeTakesTheUpgradeAndRepricesTheCard() {
        windows.start()
        val koin = GlobalContext.get()
        val cart = koin.get<CartManager>()
        val card = cartPrint("card", "card-5x7-flat", 1).copy(
            productName = "5x7 Flat Card", price = 2.49, designInfo = CartItemDesignInfoDomainModel("card-design", "card", "101", "birthday-cards", null, emptyList()),
        )
        runBlocking { koin.get<ProductsService>().refreshProducts(); cart.addItem(card) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.cartLayout)!!.performClick()

        // The row's menu button (an icon) is the first clickable after its title.
        val title = await("5x7 Flat Card")
        title.parent!!.children.dropWhile { it.id != title.id }.first { SemanticsActions.OnClick in it.config }.click()
        await("More options").click()
        await("Change size").click()
        await("Upgrade").click()
        await("\$3.49")
        await("+").click()
        await("2")
        await("Change").click()

        var steps = 0
        while (cart.cartItems.value.single().productId != "card-5x7-folded" && steps++ < 500) idle()
        val item = cart.cartItems.value.single()
        assertEquals(listOf("card-5x7-folded", "5x7 Folded Card", "3.49", "2"), listOf(item.productId, item.productName, "${item.price}", "${item.quantity}"))
    }

    private fun idle() = windows.idle()

    private fun await(text: String) = windows.await(text)
}
