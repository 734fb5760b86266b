/*
 * One requested line: a product id and how many units of it.
 */
package app.checkout6

data class CheckoutItemDomainModel(
    val quantity: Int,
    val productId: String,
)
