/*
 * Runs RemoteDataSource from the Koin graph against the backend rule and prices the same two-print
 * order three ways: with no coupon, with a known coupon and with an unknown one. The rule is a
 * JUnit field, so it runs around each test. The lazy source is resolved only when a test first
 * calls price. tearDown stops Koin so that the next test gets a fresh graph.
 */
package app.flow

import app.checkout6.CheckoutInputModel
import app.checkout6.CheckoutItemModel
import app.checkout6.CheckoutModel
import app.response.ApiError
import app.response.CouponInvalid
import app.response.DomainError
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

/** The order recap's pricing and the e-mail check: RemoteDataSource over the app's orders and action APIs, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    private val source by lazy { GlobalContext.get().get<RemoteDataSource>() }

    /**
     * Blocks on the suspending postRequest so the tests stay plain functions. It answers the raw
     * result, which each test casts to SuccessResult or ApiError.
     */
    private fun price(coupon: String?) = runBlocking {
        source.postRequest("order-1", CheckoutModel(arrayListOf(CheckoutItemModel(2, "print_4x6")), coupon, "store-101"))
    }

    @Test
    fun aCouponLowersTheTotal() {
        val plain = (price(null) as SuccessResult<*>).data as CheckoutInputModel
        val discounted = (price("WELCOME10") as SuccessResult<*>).data as CheckoutInputModel
        assertEquals(null, plain.discountedTotal)
        // Worked example: a plain total of 10.00 must come back with a discounted total of 9.00,
        // within 0.01 to absorb float rounding.
        assertEquals(plain.total * 0.9f, discounted.discountedTotal!!, 0.01f)
        assertEquals("print_4x6", discounted.detailedPrice.single().productId)
    }

    @Test
    fun anUnknownCouponIsRefusedAsInvalid() {
        // An unknown code is expected as an ApiError result, not a thrown exception. Its type is a
        // DomainError carrying the CouponInvalid code.
        val error = (price("NOPE") as ApiError).type as DomainError
        assertTrue(error.error.code is CouponInvalid)
    }
}
