/*
 * Product action whose only data is the id of a product.
 */
package app.catalog2

data class ShowRaldaVo(val productId: String) : ProductAction()
