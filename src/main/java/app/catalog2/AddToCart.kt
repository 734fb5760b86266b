/*
 * Product action carrying a product id and an item count.
 */
package app.catalog2

data class AddToCart(val productId: String, val itemCount: Int) : ProductAction()
