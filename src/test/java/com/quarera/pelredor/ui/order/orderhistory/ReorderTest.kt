package com.quarera.pelredor.ui.order.orderhistory

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cart3.CartManager
import app.order2.AssetPageLayerDto
import app.order2.BlendMode
import app.order2.PageLayer
import app.order2.PageLayerCropDto
import app.order2.PageLayerPositionDto
import app.order2.PagePartialOrderDto
import app.order2.PickupOrderEditionDtoV1
import app.order2.PrintItemPartialOrderDtoV1
import app.order2.UserInfoDto
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowLooper
import sheets.clickText
import sheets.semanticsNodes
import java.util.concurrent.TimeUnit

/** The order details' card (the live status) shows a placed order as received and opens its items, whose reorder button puts the items of an order placed through the backend replacement back in the cart. */
@RunWith(RobolectricTestRunner::class)
class ReorderTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun texts(view: View) = semanticsNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** Places an order of two 4x6 prints through the backend replacement and opens its details from the orders tab. */
    private fun openPlacedOrder(): View {
        placeOrder("order-9")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.orderLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        val list = activity.getNavHostFragment().childFragmentManager.fragments.last().requireView()
            .findViewById<View>(R.id.orderHistoryComposeView)!!
        waitFor { "Persisted" in texts(list) }
        clickText(list, "Persisted")
        val details = activity.getNavHostFragment().childFragmentManager.fragments.last().requireView()
            .findViewById<View>(R.id.orderHistoryComposeView)!!
        waitFor { "Received" in texts(details) }
        return details
    }

    @Test
    fun reorderPutsTheOrderedPrintsBackInTheCart() {
        val details = openPlacedOrder()
        // The details open on OrderDetailsKt's order card: a just placed order reads as received.
        val shown = texts(details)
        assertTrue(shown.toString(), "2 items" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Estimated pickup:") })
        assertFalse(shown.toString(), "Reorder 2 items" in shown)
        // A tap of the card opens the order's items route, whose price summary holds the reorder button.
        clickText(details, "2 items")
        waitFor { "Reorder 2 items" in texts(details) }
        val items = texts(details)
        assertTrue(items.toString(), "4x6 Print" in items && "Qty: 2" in items && "Need help with this order?" in items)
        clickText(details, "Reorder 2 items")

        val cart = GlobalContext.get().get<CartManager>()
        waitFor { cart.cartItems.value.isNotEmpty() }
        val item = cart.cartItems.value.single()
        assertEquals("print_4x6", item.productId)
        assertEquals(2, item.quantity)
        assertTrue(item.designInfo.previewUri!!, item.designInfo.previewUri!!.endsWith("/v1/uploads/up-photo-1"))
    }

    /** The store readies the order; the details, pulled down, show the order's new status. */
    @Test
    fun pullingTheDetailsDownShowsTheNewStatus() {
        val details = openPlacedOrder()
        assertFalse("Ready for pickup" in texts(details))
        backend.shop.orders.values.single().statuses.add("ready_for_pickup" to System.currentTimeMillis())
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            details.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, details.width / 2f, y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        touch(MotionEvent.ACTION_DOWN, 40f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 40f + 20 * i)
        touch(MotionEvent.ACTION_UP, 440f)
        waitFor { "Ready for pickup" in texts(details) }
        assertTrue(texts(details).toString(), "Ready for pickup" in texts(details))
    }
}

/** Places order [id], two 4x6 prints for pickup, through the app's order client and the backend replacement. */
internal fun placeOrder(id: String) {
    // As the app places it: the photo is named by its upload's storage key only, with no url.
    val layer = AssetPageLayerDto(
        PageLayerPositionDto(0.0, 0.0, 1.0, 1.0), null, PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
        null, null, "up-photo-1",
    )
    val body = PickupOrderEditionDtoV1(
        listOf(PrintItemPartialOrderDtoV1("print_4x6", 2, arrayListOf(PagePartialOrderDto("front", listOf(layer))), null, null)),
        null, UserInfoDto("ada@example.com", "Ada", "Lovelace", "5551234567"), null, "store-101",
    )
    runBlocking { GlobalContext.get().get<PageLayer>().getOrderV6(id, body) }
}
