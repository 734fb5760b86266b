/*
 * Drives the cart's quantity-discount tiers through the running app and through a bare header
 * view. The first test seeds the CartManager from Koin with one print and opens the cart tab in
 * MainActivity. It waits for CartViewModel to reach Content, then sends the discount-info action
 * to CartFragment and taps a row of the bottom sheet that opens. The second test builds a
 * DiscountPriceHeader alone in a plain Activity and checks where its progress bar ends after a
 * price change.
 */
package com.quarera.pelredor.ui.cart

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions2.DiscountPriceHeader
import app.actions2.isProgressFilled
import app.actions2.setPrice
import app.cart2.CartAction
import app.cart3.CartManager
import app.raldavo.ui.RaldaVoBottomSheet
import app.ui.components.SnackbarController
import cart2.CartViewModel
import cart2.Content
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** From the cart: the discount banner's info shows the print's quantity-discount tiers; a tapped tier sets its quantity; the banner's fill runs its bar to the end. */
@RunWith(RobolectricTestRunner::class)
class CartDiscountTiersTest {
    /**
     * Stops Koin after each test, so no test's instances outlive it, the cart included.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theDiscountInfoShowsThePrintsTiersAndATappedTierSetsItsQuantity() {
        val cart = GlobalContext.get().get<CartManager>()
        // One print from CartScreenTest's helper: product print_4x6 at 0.39, quantity 1.
        runBlocking { cart.addItem(CartScreenTest().print("a")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.cartLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as CartFragment
        val viewModel = fragment.getViewModel<CartViewModel>()
        // Polls up to 100 times, about 5 s in all, idling the main looper while the state isn't
        // Content; it doesn't fail by itself.
        repeat(100) { if (viewModel.state.value !is Content) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }

        fragment.onCartAction(CartAction.ShowDiscountInfo(null), viewModel, SnackbarController())
        ShadowLooper.idleMainLooper()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<RaldaVoBottomSheet>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.raldaVoRecyclerView)!!
        // A RecyclerView adds its rows only on layout, so the list is measured and laid out by
        // hand; the three rows asserted below must fit in these bounds.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        assertEquals(3, list.childCount)

        // Tapping the second row is expected to set the single item's quantity to 75; the change
        // lands later, hence the poll.
        list.getChildAt(1).performClick()
        repeat(100) {
            if (cart.cartItems.value.single().quantity != 75) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }
        assertEquals(75, cart.cartItems.value.single().quantity)
        // Drains Robolectric's queue of started activities.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    @Test
    fun theBannersFillRunsItsBarToTheEndAfterAPriceSetBeforeLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val header = DiscountPriceHeader(activity)
        header.views.progressBar.max = 5
        // The price is set while the header is not yet attached to a window.
        header.setPrice(1.0)
        activity.setContentView(header)
        header.isProgressFilled = false
        header.views.progressBar.progress = 3
        header.showTotalAmount(2.0, false)
        // Moves the looper clock two seconds so that whatever the header posted runs; the bar
        // should then sit at its max of 5, up from 3.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(5, header.views.progressBar.progress)
    }
}
