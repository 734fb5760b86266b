/*
 * Ties a cart item to its design, preview and ordered design pages.
 */
package app.cart

data class CartItemDesignInfoDomainModel(
    val id: String,
    val cartItemId: String,
    val designId: String?,
    val productPageId: String?,
    val previewUri: String?,
    val pages: List<CartItemDesignPageDomainModel>,
)
