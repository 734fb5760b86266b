/*
 * Carries a coupon code and description; toString labels it CouponRecoveryInputDomainModel.
 */
package coupon.recovery

data class CouponRecoveryInput(
    val code: String,
    val description: String,
) {
    override fun toString(): String =
        "CouponRecoveryInputDomainModel(code=$code, description=$description)"
}
