/*
 * Loaded product page state: texts, preview, size options, seller notes, the selected size and
 * cross-sell items, the last two nullable.
 */
package app.quantity

import crosssell.CrossSellProductUi

internal data class Success(
    val productId: String,
    val previewUrl: String,
    val productName: String,
    val productDescription: String,
    val productSizeSelector: List<SelectableProductSize>,
    val shortSellers: List<SortSeller>,
    val selectedProductSizeId: String?,
    val crossSellItems: List<CrossSellProductUi>?
) : CatalogUiStateValue()
