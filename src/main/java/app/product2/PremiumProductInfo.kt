/*
 * A premium product id with its offset price and currency, all three required.
 */
package app.product2

data class PremiumProductInfo(
    val productId: String,
    val offsetPrice: Float,
    val currency: String,
)
