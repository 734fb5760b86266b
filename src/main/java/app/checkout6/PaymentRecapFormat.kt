package app.checkout6

/*
 * The payment recap card's reads of the checkout info (app/checkout4/CheckoutComposables.kt), on the formatter's
 * members: the amounts as two-decimal text, the summary's lines and total, the tax and what is left to pay in store.
 */

fun currencySymbol(currency: String): String = currency.getCurrencySymbol()

fun formatPrice(value: Float): String = formatFloat(value)

/** The priced lines of the order, one per product. */
fun CheckoutInputModel.summaryItems(): List<CheckoutDetailedPriceModel> = detailedPrice

/** The total with the tax, after the coupon's discount. */
fun CheckoutInputModel.totalPrice(): String = formatTotalWithTax()

fun CheckoutInputModel.taxesIncluded(): Boolean = hasTax()

/** The tax amount, or null when the order is not taxed. */
val CheckoutInputModel.taxes: Double? get() = taxAmount.takeIf { hasTax() }

/** What is left to pay at the store's counter. */
val CheckoutInputModel.dueInStore: Float get() = remainingTotal
