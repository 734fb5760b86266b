// The rounding that the CRM emitters (analytics.renberix) import from app.math; the cart's own rounding.
package app.math

/** Half-up to two decimals, as [cart2.roundToHundredths]. */
fun roundToHundredths(value: Double): Double = cart2.roundToHundredths(value)
