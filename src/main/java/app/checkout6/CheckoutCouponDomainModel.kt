/*
 * Immutable coupon value; its description labels the coupon line in checkout formatting.
 */
package app.checkout6

data class CheckoutCouponDomainModel(
    val code: String,
    val description: String,
)
