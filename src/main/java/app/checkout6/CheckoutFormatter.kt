package app.checkout6

import java.util.Currency
import java.util.Locale


/**
 * A fixed Locale.US keeps "." as the decimal separator whatever the device locale.
 */
val locale: Locale = Locale.US

fun formatDouble(value: Double): String = "%.2f".format(locale, value)

fun formatFloat(value: Float): String = "%.2f".format(locale, value)

/**
 * Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
 */
fun String.getCurrencySymbol(): String =
    Currency.getInstance(this)
        .getSymbol(locale)

/**
 * Exact float comparison; rawTotal 12.5 with total 10 gives "2.50".
 */
fun CheckoutInputDomainModel.getDiscountAmount(): String? =
    (if (rawTotal != total) rawTotal - total else null)?.let { formatFloat(it) }

fun CheckoutInputDomainModel.buildChangeLine(): Pair<String, String>? {
    val couponDescription = coupon?.description ?: return null
    val discountedTotal = discountedTotal ?: return null
    // Measured from total, not from rawTotal.
    val discountAmount = formatFloat(total - discountedTotal)
    return Pair(couponDescription, discountAmount)
}

fun CheckoutInputDomainModel.hasTax(): Boolean = taxAmount > 0.0

/** [hasTax], as the order recap's loader names it. */
fun CheckoutInputDomainModel.isTaxed(): Boolean = hasTax()

fun CheckoutInputDomainModel.formatTaxAmount(): String? = if (!hasTax()) null else formatDouble(taxAmount)

fun CheckoutInputDomainModel.isTotalZero(): Boolean = (discountedTotal ?: total) == 0f

// 含税总金额：优先使用折扣后的金额，没有则使用 total
fun CheckoutInputDomainModel.formatTotalWithTax(): String = formatFloat((discountedTotal ?: total) + taxAmount.toFloat())

// 含税原始总金额：rawTotal 与 total 不同或存在折扣价时返回，否则返回 null
fun CheckoutInputDomainModel.formatRawTotalWithTax(): String? =
    (if (rawTotal == total && discountedTotal == null) null else rawTotal)
        ?.let { formatFloat(it + taxAmount.toFloat()) }

/**
 * Null when there is no tax, even if a discount exists.
 */
fun CheckoutInputDomainModel.formatDiscountedTotal(): String? = if (!hasTax()) null else formatFloat(discountedTotal ?: total)

/** The members above as the screens and view models call them (`CheckoutFormatter.formatFloat(..)`). */
object CheckoutFormatter {
    @JvmStatic
    val locale: Locale get() = app.checkout6.locale

    @JvmStatic
    fun formatDouble(value: Double): String = app.checkout6.formatDouble(value)

    @JvmStatic
    fun formatFloat(value: Float): String = app.checkout6.formatFloat(value)

    @JvmStatic
    fun getCurrencySymbol(currency: String): String = currency.getCurrencySymbol()

    @JvmStatic
    fun isTotalZero(checkout: CheckoutInputDomainModel): Boolean = checkout.isTotalZero()

    @JvmStatic
    fun formatTotalWithTax(checkout: CheckoutInputDomainModel): String = checkout.formatTotalWithTax()

    @JvmStatic
    fun formatRawTotalWithTax(checkout: CheckoutInputDomainModel): String? = checkout.formatRawTotalWithTax()

    @JvmStatic
    fun hasTax(checkout: CheckoutInputDomainModel): Boolean = checkout.hasTax()

    // The confirmation's extra lines (app.confirmation.CheckoutLazyColumnContent) under the names it gives them.
    /** The quantity discount's amount: [getDiscountAmount]. */
    @JvmStatic
    fun raldaVo(checkout: CheckoutInputDomainModel): String? = checkout.getDiscountAmount()

    /** The coupon's line, its description and the amount it takes off: [buildChangeLine]. */
    @JvmStatic
    fun printDimensions(checkout: CheckoutInputDomainModel): Pair<String, String>? = checkout.buildChangeLine()

    /** The subtotal before tax, shown only when the order is taxed: [formatDiscountedTotal]. */
    @JvmStatic
    fun summaryValue(checkout: CheckoutInputDomainModel): String? = checkout.formatDiscountedTotal()

    /** The tax amount, when taxed: [formatTaxAmount]. */
    @JvmStatic
    fun tax(checkout: CheckoutInputDomainModel): String? = checkout.formatTaxAmount()
}
