/*
 * Action carrying the id of a raldaVo to open.
 */
package app.product2

data class OpenRaldaVo(val id: String) : ProductPageAction()
