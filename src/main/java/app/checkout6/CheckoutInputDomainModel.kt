/*
 * Priced checkout read by the formatter extensions. Tax is a Double and is converted with toFloat
 * before it is added to the Float totals, and a null discountedTotal falls back to total.
 */
package app.checkout6

data class CheckoutInputDomainModel(
    val currency: String,
    val rawTotal: Float,
    val total: Float,
    val discountedTotal: Float?,
    val prepaidTotal: Float?,
    val remainingTotal: Float,
    val detailedPrice: List<CheckoutDetailedPriceDomainModel>,
    val paymentInfo: CheckoutPaymentInfoInputDomainModel?,
    val coupon: CheckoutCouponDomainModel?,
    val taxAmount: Double,
    val taxDetails: List<CheckoutTaxDetailDomainModel>,
)
