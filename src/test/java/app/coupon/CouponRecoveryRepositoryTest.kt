/*
 * Checks coupon recovery through the CouponRepository in the app's Koin graph, against the
 * ShopBackendRule backend. A known code comes back as one coupon. An unknown code comes back as a
 * success result with an empty list.
 */
package app.coupon

import api.client.SuccessResult
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The coupon recovery (CouponRepository from the app's Koin graph) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CouponRecoveryRepositoryTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anActiveCodeIsRecoveredAndAnUnknownOneGivesNone() = runBlocking {
        val coupons: CouponRepository = GlobalContext.get().get()
        // The code is sent in lower case and comes back as WELCOME10, so the lookup does not
        // depend on case.
        val known = (coupons.recoverCoupon("welcome10") as SuccessResult).data as CouponsDto
        assertEquals(listOf("WELCOME10"), known.coupons.map { it.code })
        // An unknown code is still a SuccessResult; only its coupons list is empty.
        assertEquals(emptyList<CouponItemDto>(), ((coupons.recoverCoupon("NOPE") as SuccessResult).data as CouponsDto).coupons)
    }
}
