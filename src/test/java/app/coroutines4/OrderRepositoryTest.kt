/*
 * Places pickup orders through the PageLayer binding against the ShopBackendRule backend, then
 * reads them back through OrderRepository, as the history and details screens do. Each test places
 * its own order under a distinct id, and single() expects the history to hold just that one. The
 * rule supplies the backend, and tearDown stops the Koin graph the application started.
 */
package app.coroutines4

import app.order.domain.OrderHistoryItemDomainModel
import app.order2.AssetPageLayerDto
import app.order2.BlendMode
import app.order2.PageLayer
import app.order2.PageLayerCropDto
import app.order2.PageLayerPositionDto
import app.order2.PagePartialOrderDto
import app.order2.PickupOrderEditionDtoV1
import app.order2.PrintItemPartialOrderDtoV1
import app.order2.UserInfoDto
import app.response.ApiError
import app.response.SuccessResult
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The orders as the order screens read them (OrderRepository from the app's Koin graph) from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Read on each access, since the graph starts with each test's application and is stopped in
     * tearDown.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    /**
     * runBlocking waits for the suspend call to finish before the test reads the order back.
     */
    private fun placeOrder(orderId: String) = runBlocking {
        val layer = AssetPageLayerDto(
            PageLayerPositionDto(0.0, 0.0, 1.0, 1.0), null, PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
            null, "https://images.example.com/photo-1.jpg", "uploads/photo-1.jpg",
        )
        // Quantity 3 of print_4x6 on a single front page: the history's item count and the
        // details' total quantity are checked against these values.
        val item = PrintItemPartialOrderDtoV1("print_4x6", 3, arrayListOf(PagePartialOrderDto("front", listOf(layer))), null, null)
        val body = PickupOrderEditionDtoV1(listOf(item), null, UserInfoDto("ada@example.com", "Ada", "Lovelace", "5551234567"), null, "store-101")
        // The call's result is ignored; the test relies on the backend having stored the order
        // under orderId.
        koin.get<PageLayer>().getOrderV6(orderId, body)
    }

    @Test
    fun theHistoryListsAPlacedOrderWithItsStatusAndTotal() = runBlocking {
        placeOrder("order-7")
        // A result that is not a SuccessResult fails the test at the cast.
        val history = (koin.get<OrderRepository>().getOrderHistory() as SuccessResult).data
        val order = history.orders.single() as OrderHistoryItemDomainModel
        assertEquals("order-7", order.id)
        assertEquals("persisted", order.status)
        assertEquals(3, order.itemCount)
        // Only a positive total is checked, not an exact amount.
        assertTrue(order.price.total > 0f)
    }

    @Test
    fun theDetailsShowTheOrderItemsAndItsStore() = runBlocking {
        placeOrder("order-8")
        val details = (koin.get<OrderRepository>().getOrder("order-8") as SuccessResult).data
        assertEquals("persisted", details.status)
        val item = details.items.single()
        assertEquals("print_4x6", item.productId)
        assertEquals(3, item.quantity)
        // pages can be null, so !! fails the test when the details carry no pages; the single
        // asset layer comes back with the type asset.
        assertEquals("asset", item.pages!!.single().layers.single().type)
        assertEquals("store-101", details.store.id)
        assertEquals(3, details.totalQuantity())
    }

    @Test
    fun anUnknownOrderIsAnError() = runBlocking {
        // An id the backend never stored comes back as an ApiError value, not as a thrown
        // exception.
        assertTrue(koin.get<OrderRepository>().getOrder("missing") is ApiError)
    }
}
