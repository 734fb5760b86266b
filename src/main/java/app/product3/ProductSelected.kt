/*
 * Event selecting a single product by id in the mini catalog.
 */
package app.product3

data class ProductSelected(val productId: String) : CartMiniCatalogEvent()
