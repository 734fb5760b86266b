/*
 * Action carrying the catalog id of a cross-sell item to open.
 */
package app.product2

data class OpenCrossSell(val catalogId: String) : ProductPageAction()
