/*
 * Selection action that names a product group by its id.
 */
package app.catalog2

data class ProductGroupSelected(val groupId: String) : ProductSelectionAction()
