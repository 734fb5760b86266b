/*
 * Event asking the mini catalog to switch to a group's default product.
 */
package app.product3

data class ProductGroupSelected(val groupId: String) : CartMiniCatalogEvent()
