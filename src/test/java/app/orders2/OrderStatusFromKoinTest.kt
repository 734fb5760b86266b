/*
 * Places a pickup order through the PageLayer client from Koin, then builds OrderStatusViewModel
 * for the same order id and polls its state until it reaches SuccessState. The view model's
 * stateFlow is collected on a MainScope, so its updates run only when the test idles the
 * Robolectric main looper. The polling loop alternates idling with short sleeps for up to 30
 * seconds. The order is placed first, so the view model reads an order that already exists.
 */
package app.orders2

import android.os.Looper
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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import orders.OrderProgressStatus
import orders.OrderStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live order status of an order placed through the backend replacement, from the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusFromKoinTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val scope = MainScope()

    /**
     * Cancels the collector started on scope and stops Koin, so no collection outlives this test
     * and the next test starts with a fresh graph.
     */
    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun aPlacedOrderShowsItsFirstStepAndItsStore() {
        // One asset layer that fills the page (position 0,0 to 1,1) with a crop inset by 0.1 on
        // each side; it is the order's only layer.
        val layer = AssetPageLayerDto(
            PageLayerPositionDto(0.0, 0.0, 1.0, 1.0), null, PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
            null, "https://images.example.com/photo-1.jpg", "uploads/photo-1.jpg",
        )
        val body = PickupOrderEditionDtoV1(
            listOf(PrintItemPartialOrderDtoV1("print_4x6", 1, arrayListOf(PagePartialOrderDto("front", listOf(layer))), null, null)),
            null, UserInfoDto("ada@example.com", "Ada", "Lovelace", "5551234567"), null, "store-101",
        )
        // runBlocking waits until the order has been sent, so the status read below finds order-9.
        runBlocking { GlobalContext.get().get<PageLayer>().getOrderV6("order-9", body) }

        val viewModel = GlobalContext.get().get<OrderStatusViewModel> { parametersOf("order-9") }
        viewModel.stateFlow.launchIn(scope)
        val deadline = System.currentTimeMillis() + 30_000
        // The loop ends on SuccessState or after 30 seconds; on timeout the cast below throws
        // ClassCastException and fails the test.
        while (viewModel.stateFlow.value !is SuccessState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.stateFlow.value as SuccessState
        assertEquals(OrderStatus.PERSISTED, state.orderStatus)
        // A freshly placed order is expected at PERSISTED, and its progress step is the
        // OrderProgressStatus entry whose status is PERSISTED.
        assertEquals(OrderProgressStatus.entries.find { it.status == OrderStatus.PERSISTED }, state.orderProgressStatus)
        assertEquals("Ada Lovelace", state.infoBottomSheetContent.fullName)
        // The store name comes from the backend replacement's data for store-101, not from the
        // order body, which carries only the id.
        assertEquals("Congress Ave", state.storeInfoBottomSheetContent!!.name)
        assertEquals("print_4x6", state.orderDetails!!.items.single().productId)
    }
}
