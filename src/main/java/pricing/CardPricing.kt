package pricing

import app.checkout6.CheckoutFormatter

/** The pay button's currency: the ISO code's symbol. */
fun formatCurrency(currency: String): String = CheckoutFormatter.getCurrencySymbol(currency)

/** The pay button's amount, two decimals. */
fun formatPrice(price: Float): String = CheckoutFormatter.formatFloat(price)
