/*
 * Cart totals with optional limits; a null or zero price limit never trips.
 */
package app.feature

data class CartLimit(
    val price: Float,
    val itemsSize: Int,
    val priceLimit: Float?,
    val itemsLimit: Int?,
) {

    val isOverPriceLimit
        get() = priceLimit?.let { it != 0f && price > it } ?: false
}
