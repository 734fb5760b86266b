/*
 * Selection action that names a single product by its id.
 */
package app.catalog2

data class ProductSelected(val productId: String) : ProductSelectionAction()
