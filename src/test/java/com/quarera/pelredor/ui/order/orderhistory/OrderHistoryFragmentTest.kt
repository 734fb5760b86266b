/*
 * Robolectric tests of the orders tab against the test backend rule. One test first places an
 * order through the Koin-provided `PageLayer` client. It then opens the tab and polls the Compose
 * list's semantics texts until the order appears. It checks the status, item count and price text,
 * the analytics log posted to the backend, the dial intent from the card's call action, and the
 * navigation a tap on the order makes. The other test covers the empty state, whose button leads
 * to the gallery tab.
 */
package com.quarera.pelredor.ui.order.orderhistory

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.client.SuccessResult
import app.analytics3.AnalyticsEventLogger
import app.order2.AssetPageLayerDto
import app.order2.BlendMode
import app.order2.OrderDtoV1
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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sheets.clickText
import sheets.semanticsNodes
import java.util.Locale

/** MainActivity's orders tab: OrderHistoryFragment lists the orders placed through the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryFragmentTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Collects the Text semantics of every node under the view into one flat list. Nodes with no
     * text add nothing, so the result can be empty while the list is still loading.
     */
    private fun texts(view: View) = semanticsNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    @Test
    fun theOrdersTabListsAPlacedOrderWithItsStatusAndTotalItsCallOpensTheDialerAndATapOpensItsOrder() {
        // One asset layer covering the whole page, with a crop inset by 0.1 on each side and fill
        // blending.
        val layer = AssetPageLayerDto(
            PageLayerPositionDto(0.0, 0.0, 1.0, 1.0), null, PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
            null, "https://images.example.com/photo-1.jpg", "uploads/photo-1.jpg",
        )
        // A pickup order holding one 4x6 print item with quantity 2. That quantity is what the "2
        // items" assertion later expects.
        val body = PickupOrderEditionDtoV1(
            listOf(PrintItemPartialOrderDtoV1("print_4x6", 2, arrayListOf(PagePartialOrderDto("front", listOf(layer))), null, null)),
            null, UserInfoDto("ada@example.com", "Ada", "Lovelace", "5551234567"), null, "store-101",
        )
        // The cast fails the test at once if the backend call did not return a success.
        val placed = runBlocking { GlobalContext.get().get<PageLayer>().getOrderV6("order-5", body) as SuccessResult }
        // Uses the discounted total when present, otherwise the plain total. For example, a null
        // discounted total with a total of 3.5 gives 3.5.
        val total = (placed.data as OrderDtoV1).price.let { it.discountedTotal ?: it.total }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.orderLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The last fragment in the nav host's child manager is the screen just navigated to.
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last()
        assertTrue(fragment is OrderHistoryFragment)

        val list = fragment.requireView().findViewById<View>(R.id.orderHistoryComposeView)!!
        var shown = texts(list)
        // One 30-second deadline shared by every polling loop in this test, so later waits get
        // only what time is left.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls because the list loads off the main thread. A missing status still ends the loop
        // at the deadline, and the assertion below then fails with the texts that were shown.
        while ("Persisted" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shown = texts(list)
        }
        assertTrue(shown.toString(), "Persisted" in shown)
        assertTrue(shown.toString(), "2 items" in shown)
        // Formats with the default locale to two decimals, the same way the screen is expected to,
        // so 3.5 becomes "$3.50".
        assertTrue(shown.toString(), "$" + String.format(Locale.getDefault(), "%.2f", total) in shown)
        // The orders shown reach the log endpoint with their fields (the tracker's OrderHistorySummary) once sent.
        GlobalContext.get().get<AnalyticsEventLogger>().sendPendingEvents()
        // Keeps flushing pending analytics events until the backend has logged the order-history
        // display event, or the shared deadline passes.
        while (backend.shop.logs.none { it.jsonObject["event"]?.jsonPrimitive?.content == "ui_orderHistory_ordersDataDisplayed" } &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(50)
            GlobalContext.get().get<AnalyticsEventLogger>().sendPendingEvents()
        }
        // Takes the first logged display event and its `orders` array. `single()` below also
        // requires that exactly one order was reported.
        val orders = backend.shop.logs.map { it.jsonObject }.first { it["event"]?.jsonPrimitive?.content == "ui_orderHistory_ordersDataDisplayed" }
            .getValue("value").jsonObject.getValue("orders").jsonArray
        assertEquals("order-5", orders.single().jsonObject.getValue("orderId").jsonPrimitive.content)
        assertTrue(orders.toString(), "orderStatus" in orders.single().jsonObject)

        // The card's call to the store: the dialer opens on the order's store (its details' phone number).
        clickText(list, "Call the store")
        // Holds the last activity intent seen. The elvis below keeps it once found, because
        // `nextStartedActivity` removes each intent it returns.
        var dialed: android.content.Intent? = null
        while (dialed?.action != android.content.Intent.ACTION_DIAL && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            texts(list)
            dialed = shadowOf(activity).nextStartedActivity ?: dialed
        }
        // The dial Uri has to carry the store phone number from the order's details.
        assertEquals("tel:+15125550101", dialed?.data.toString())

        // A tap on the order stays on the order history destination but carries the tapped order's
        // id as its argument.
        clickText(list, "Persisted")
        val entry = activity.getNavHostFragment().navController.currentBackStackEntry!!
        assertEquals(R.id.orderHistoryFragment, entry.destination.id)
        assertEquals("order-5", entry.arguments?.getString("orderId"))
    }

    @Test
    fun withNoOrdersAndAnEmptyCartTheTabOffersToSelectPhotosInTheGallery() {
        // No order is placed here, so the tab starts with no orders, which this test expects to
        // come with an empty cart.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.orderLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        val list = activity.getNavHostFragment().childFragmentManager.fragments.last()
            .requireView().findViewById<View>(R.id.orderHistoryComposeView)!!
        val deadline = System.currentTimeMillis() + 30_000
        // Waits up to 30 seconds for the empty-state button before clicking it.
        while ("Select photos" !in texts(list) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        clickText(list, "Select photos")
        assertEquals(R.id.tabGalleryFragment, activity.getNavHostFragment().navController.currentDestination!!.id)
    }
}
