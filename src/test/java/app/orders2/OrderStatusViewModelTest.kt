/*
 * Builds OrderStatusViewModel by hand around two stub repositories and the real CartRepository
 * from Koin, then checks the UiState it settles on for a given status string or API error.
 * stateFor wires the stubs, starts collecting the state flow on a MainScope and idles the main
 * looper once before reading the value. The store repository stub always fails, so every
 * SuccessState here is reached without store data.
 */
package app.orders2

import android.os.Looper
import app.cart2.CartRepository
import app.coroutines4.OrderRepository
import app.order.domain.OrderDetails
import app.order.domain.OrderDetailsPriceDomainModel
import app.order.domain.OrderDetailsStatusDomainModel
import app.order.domain.OrderDetailsStoreAddressDomainModel
import app.order.domain.OrderDetailsStoreCoordinatesDomainModel
import app.order.domain.OrderDetailsStoreDomainModel
import app.order.domain.OrderDetailsUserDomainModel
import app.order.domain.OrderHistoryDomainModel
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import app.store.model.StoreDomainModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import orders.OrderProgressStatus
import orders.OrderStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live order status: the steps and sections it shows for an order's status, and the error state. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusViewModelTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
    }

    /**
     * An order whose only varying part is its status string. Its history holds one persisted
     * entry, the second timestamp is 360_000 ms (six minutes) after the first, and the user is Ann
     * Lee.
     */
    private fun order(status: String) = OrderDetails(
        "o-1", 1_700_000_000_000, status, 1_700_000_360_000,
        arrayListOf(OrderDetailsStatusDomainModel("persisted", "1700000000000", null, null)),
        OrderDetailsPriceDomainModel("USD", 4.5, 4.5, null, 0.0, 4.5, null, 0.3, arrayListOf()),
        OrderDetailsStoreDomainModel("s-1", "555-0100", "open", "Shop", "Main St", "America/Chicago",
            OrderDetailsStoreAddressDomainModel("US", "TX", "75001", "Dallas", "1 Main St"),
            OrderDetailsStoreCoordinatesDomainModel(32.9, -96.8)),
        OrderDetailsUserDomainModel("ann@example.com", "Ann", "Lee", "555-0199"),
        arrayListOf(), null,
    )

    /**
     * There is no polling loop: the returned value is whatever the flow reached after one idle of
     * the main looper, so the view model's work for this result must finish within that pass.
     */
    private fun stateFor(result: ApiResult<OrderDetails>): UiState {
        val orders = object : OrderRepository {
            override suspend fun getOrder(orderId: String) = result
            // Throws if called, so any read of the order history fails the test.
            override suspend fun getOrderHistory(): ApiResult<OrderHistoryDomainModel> = throw NotImplementedError()
        }
        val stores = object : InfoRepository {
            override suspend fun fetchOrderInfo(location: String, ids: List<String>): ApiResult<StoreDomainModel> =
                ApiError(UnexpectedError(IllegalStateException("no store")))
        }
        val viewModel = OrderStatusViewModel("o-1", orders, GlobalContext.get().get<CartRepository>(), stores)
        viewModel.stateFlow.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.stateFlow.value
    }

    @Test
    fun readyForPickupShowsTheStoreAndTheReadyStep() {
        // The lowercase status string ready_for_pickup is expected to map to READY_FOR_PICKUP in
        // both the status and the progress step.
        val state = stateFor(SuccessResult(order("ready_for_pickup"))) as SuccessState
        assertEquals(OrderStatus.READY_FOR_PICKUP, state.orderStatus)
        assertEquals(OrderProgressStatus.READY_FOR_PICKUP, state.orderProgressStatus)
        assertTrue(state.showStoreInHeaderSection)
        assertFalse(state.showReorderButtonInHeaderSection)
        assertEquals("Ann Lee", state.infoBottomSheetContent.fullName)
    }

    @Test
    fun refundedOffersReorderAndTheRefundStep() {
        val state = stateFor(SuccessResult(order("refunded"))) as SuccessState
        // A refunded order is shown through orderRefundStatus and has no progress step, so
        // orderProgressStatus is null.
        assertEquals(OrderRefundStatus.REFUNDED, state.orderRefundStatus)
        assertEquals(null, state.orderProgressStatus)
        assertTrue(state.showReorderButtonInHeaderSection)
    }

    @Test
    fun aFailedPaymentShowsTheFailedSectionNotTheSuccessOne() {
        val state = stateFor(SuccessResult(order("failed"))) as SuccessState
        // A failed order shows the payment-failed section and hides the payment-success section.
        assertTrue(state.showPaymentFailedSection)
        assertFalse(state.showPaymentSuccessSection)
    }

    @Test
    fun anApiErrorShowsTheErrorState() {
        // ErrorState.instance is compared by equality, so an API error must yield that shared
        // value rather than a SuccessState.
        assertEquals(ErrorState.instance, stateFor(ApiError(UnexpectedError(RuntimeException("down")))))
    }
}
