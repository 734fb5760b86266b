/*
 * Action holding what opening the designer needs; the design id, premium product id, offset price
 * and currency may be null.
 */
package app.product2

data class NavigateToDesigner(
    val productId: String,
    val designId: String?,
    val productPageId: String,
    val maxDpi: Int,
    val premiumProductId: String?,
    val offsetPrice: Float?,
    val currency: String?,
) : ProductPageAction()
