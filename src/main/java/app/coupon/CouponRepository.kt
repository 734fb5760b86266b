package app.coupon

import api.client.HttpResponse

/**
 * The coupon recovery endpoint (v3/coupons/recovery), as CouponRecoveryRepository implements it: a
 * SuccessResult carries the recovered CouponsDto, an ErrorResult the status and ApiErrorDto.
 */
interface CouponRepository {
    suspend fun recoverCoupon(code: String): HttpResponse
}

/** The recovered coupons are the order API's coupons (code and description), as CouponsDto lists them. */
typealias CouponItemDto = app.order2.CouponDto
