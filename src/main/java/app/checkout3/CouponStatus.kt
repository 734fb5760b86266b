package app.checkout3

/**
 * Outcome of the coupon code sent with the order recap: the price was computed with it, or it was refused.
 */
enum class CouponStatus {
    VALID,
    INVALID,
}
