/*
 * Holds the priced order recap, the coupon outcome and whether a coupon apply is in progress.
 */
package app.checkout3

import app.checkout6.CheckoutInputModel
import coupon.recovery.CouponsRecoveryInputDomainModel

data class OrderRecap(
    val checkoutInfo: CheckoutInputModel,
    val suggestedCoupons: CouponsRecoveryInputDomainModel?,
    val couponStatus: CouponStatus?,
    val isApplyCouponLoading: Boolean
) : OrderRecapState()
