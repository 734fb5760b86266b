/*
 * Runs the orders client from Koin against the backend rule. The tests place a pickup order, read
 * it back by id and from the history, price a checkout with a valid and an invalid coupon, and
 * check that an invalid e-mail is refused. The order builder produces one print of two copies with
 * a single asset layer. The same body is round-tripped through the app's Json to check the layer's
 * type tag. Failures come back as ErrorResult values carrying a status and an error code, not as
 * exceptions.
 */
package app.order2

import api.client.ErrorCode
import api.client.ErrorResult
import api.client.SuccessResult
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

/** The orders API (OrdersApiClient from the app's Koin graph) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OrdersApiClientTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Resolved lazily from Koin by its declared type, on first use inside a test.
     */
    private val api: PageLayer by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    /**
     * Every order shares the same single asset layer; only the store and the e-mail vary, and the
     * backend validates the e-mail.
     */
    private fun order(storeId: String, email: String) = PickupOrderEditionDtoV1(
        listOf(
            PrintItemPartialOrderDtoV1(
                "print_4x6", 2,
                arrayListOf(
                    PagePartialOrderDto(
                        "front",
                        listOf(
                            AssetPageLayerDto(
                                PageLayerPositionDto(0.0, 0.0, 1.0, 1.0),
                                PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
                                null, null, "uploads/photo-1.jpg",
                            ),
                        ),
                    ),
                ),
                null, null,
            ),
        ),
        null, UserInfoDto(email, "Ada", "Lovelace", "5551234567"), null, storeId,
    )

    @Test
    fun aPlacedOrderIsReadBackAndListedInTheHistory() = runBlocking {
        // getOrderV6 places the order, and a freshly placed order is expected back with status
        // PERSISTED.
        val placed = api.getOrderV6("order-1", order("store-101", "ada@example.com")) as SuccessResult
        val dto = placed.data as OrderDtoV1
        assertEquals(OrderStatusDto2.PERSISTED, dto.status)
        val layer = dto.items.single().pages.single().layers!!.single()
        assertEquals(PageLayerType.ASSET, layer.type)
        assertEquals("uploads/photo-1.jpg", layer.storageKey)

        // Reading the order by id must give items equal to those returned when it was placed.
        assertEquals(dto.items, ((api.getOrderV1("order-1") as SuccessResult).data as OrderDtoV1).items)
        val history = (api.getOrderHistory() as SuccessResult).data as OrderHistoryDto
        val summary = history.orders.single()
        assertEquals("order-1", summary.id)
        // itemCount is 2, the print's copy count, even though the order has a single item line.
        assertEquals(2, summary.itemCount)
        // The summary's total must equal the placed order's total exactly, with a delta of 0.
        assertEquals(dto.price.total, summary.price.total, 0.0)
    }

    @Test
    fun theOrderBodyRoundTripsWithItsLayersTaggedByType() {
        val body = order("store-101", "ada@example.com")
        // Encodes with setup.apiJson. The layer must carry the type discriminator asset as its
        // first field, and decoding must give back an equal body.
        val json = setup.apiJson.encodeToString(PickupOrderEditionDtoV1Serializer, body)
        assertTrue(json, json.contains("\"layers\":[{\"type\":\"asset\""))
        assertEquals(body, setup.apiJson.decodeFromString(PickupOrderEditionDtoV1Serializer, json))
    }

    @Test
    fun theCheckoutPricesTheItemsWithTheCouponAndRefusesAnUnknownOne() = runBlocking {
        val items = listOf(PrintItemComputationDto("print_4x6", 10))
        val priced = (api.checkoutOrder("order-3", PickupDto(null, items, "WELCOME10", "store-101")) as SuccessResult).data as CheckoutOrderResultDto
        assertEquals("WELCOME10", priced.coupon!!.code)
        // Worked example: a total of 20.0 is expected discounted to 18.0, within 0.01.
        assertEquals(priced.total * 0.9, priced.discountedTotal!!, 0.01)
        val refused = api.checkoutOrder("order-3", PickupDto(null, items, "NOPE", "store-101")) as ErrorResult
        // An unknown coupon answers HTTP 400 with INVALID_COUPON in the parsed error body.
        assertEquals(400, refused.statusCode)
        assertEquals(ErrorCode.INVALID_COUPON, refused.errorBody!!.code)
    }

    @Test
    fun anOrderWithABadEmailIsRefused() = runBlocking {
        val result = api.getOrderV6("order-2", order("store-101", "not-an-email")) as ErrorResult
        assertEquals(400, result.statusCode)
        assertEquals(ErrorCode.INVALID_USER_INFO, result.errorBody!!.code)
        // The refused order must leave the history empty, showing that nothing was stored.
        assertTrue((api.getOrderHistory() as SuccessResult).data.let { (it as OrderHistoryDto).orders.isEmpty() })
    }
}
