/*
 * Exercises the cart screen's item menu, size change and checkout on a cart seeded through
 * CartManager. Each test adds prints and opens the cart tab with openCart, which also drains the
 * activities started at launch. It then waits for CartViewModel's Content with waitForContent.
 * Events go straight to the view model or to CartFragment.onCartAction. Outcomes are read from
 * CartScreenTest's text collector, the cart's items, the next started activity or a
 * SnackbarController's host state.
 */
package com.quarera.pelredor.ui.cart

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import app.actions2.ResultHandler
import app.cart2.CartAction
import app.cart2.CartEvent
import app.cart2.CartItemMenuAction
import app.cart3.CartManager
import app.ui.components.SnackbarController
import cart2.CartViewModel
import cart2.Content
import cart2.SimpleItem
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import storage.keyvalue.KeyValueStorage

/** The cart screen's item menu (Duplicate, a size from the mini-catalog) and its checkout, which a cart over its price limit doesn't reach. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class CartItemMenuTest {
    /**
     * Used only for its print builder and its text waiter.
     */
    private val screen = CartScreenTest()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun itemMenuDuplicateAddsACopyAndSaysSoThenCheckoutOpens() {
        val cart = GlobalContext.get().get<CartManager>()
        runBlocking { cart.addItem(screen.print("a")) }
        val (activity, fragment) = openCart()
        val viewModel = fragment.getViewModel<CartViewModel>()
        val content = waitForContent(viewModel)

        viewModel.onScreenEvent(CartEvent.ItemMenuAction(content.items.single(), CartItemMenuAction.Duplicate))
        val shown = screen.waitForText(fragment) { "Item duplicated" in it }
        assertTrue(shown.toString(), "Item duplicated" in shown)
        // The duplicate is a second cart item, not a higher quantity on the first.
        assertEquals(2, cart.cartItems.value.size)

        // Content is read again, so checkout gets the cart with the copy in it.
        fragment.onCartAction(CartAction.Checkout(waitForContent(viewModel)), viewModel, SnackbarController())
        // openCart drained the activities started at launch, so the next one recorded is
        // checkout's.
        assertEquals(CheckoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSizeChosenInTheMiniCatalogRepricesTheItemAndAnotherSizeAddsACopy() {
        runBlocking { GlobalContext.get().get<CartManager>().addItem(screen.print("a")) }
        val (_, fragment) = openCart()
        val viewModel = fragment.getViewModel<CartViewModel>()

        // The size sheet's choice for the item (ResultHandler kind 1), once the sheet is hidden.
        val item = waitForContent(viewModel).items.single() as SimpleItem
        // Wraps whatever the handler emits as the cart feature's event; a value of any other type
        // fails the cast.
        val toViewModel = { e: Any? -> viewModel.onScreenEvent(CartEvent.ViewModelEvent(e as com.quarera.pelredor.features.cart.CartEvent)) }
        // Invokes the handler directly, keeping the item's quantity and switching it to print-5x7.
        ResultHandler(SheetState(true, { 0f }, { 0f }), mutableStateOf<Any?>(true), toViewModel, item, "print-5x7", item.quantity, 1).invoke(null)
        // A single 5x7 at 1.49 makes the total $1.49.
        val shown = screen.waitForText(fragment) { "Total: $1.49" in it }
        assertTrue(shown.toString(), "Total: $1.49" in shown && "5x7 Print" in shown)

        // The item is read again from the state after the resize.
        val resized = (viewModel.state.value as Content).items.single() as SimpleItem
        viewModel.onScreenEvent(CartEvent.SizeAdded(resized, "print_4x6"))
        // A 4x6 at 0.39 added beside the 5x7 gives 1.49 + 0.39 = 1.88 over two items.
        val added = screen.waitForText(fragment) { "Total: $1.88" in it }
        assertTrue(added.toString(), "Total: $1.88" in added && "2 items" in added)
    }

    @Test
    fun checkoutOverThePriceLimitStaysInTheCartWithTheLimitsMessage() {
        val koin = GlobalContext.get()
        // The debug menu's cart limits hold in debug builds only.
        koin.get<Context>().applicationInfo.flags = koin.get<Context>().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // Two prints at 0.39 make 0.78, over this 0.5 limit, so Content carries the warning.
        koin.get<KeyValueStorage>().put("debug_cart_limit_price", 0.5, Double::class)
        runBlocking { koin.get<CartManager>().addItem(screen.print("a")); koin.get<CartManager>().addItem(screen.print("b")) }
        val (activity, fragment) = openCart()
        val viewModel = fragment.getViewModel<CartViewModel>()
        val content = waitForContent(viewModel)
        assertTrue(content.cartLimitPriceWarning)

        val snackbar = SnackbarController()
        fragment.onCartAction(CartAction.Checkout(content), viewModel, snackbar)
        // Checkout started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Up to 20 looper runs, sleeping 20 ms only while no snackbar is showing yet.
        repeat(20) { ShadowLooper.idleMainLooper(); if (snackbar.hostState.currentSnackbarData == null) Thread.sleep(20) }
        assertEquals("Your cart can't exceed $1", snackbar.hostState.currentSnackbarData?.visuals?.message)
    }

    private fun openCart(): Pair<MainActivity, CartFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.cartLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The start's own requests (the permission prompt) go first.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The nav host's top fragment is the cart tab's.
        return activity to activity.getNavHostFragment().childFragmentManager.fragments.last() as CartFragment
    }

    private fun waitForContent(viewModel: CartViewModel): Content {
        // Up to 100 tries, 50 ms apart; because repeat is inline, the return inside let leaves
        // waitForContent with the first Content seen.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            (viewModel.state.value as? Content)?.let { return it }
            Thread.sleep(50)
        }
        // Fails with the last state seen when Content never came.
        throw AssertionError("no cart content: ${viewModel.state.value}")
    }
}
