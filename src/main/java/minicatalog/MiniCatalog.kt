package minicatalog

import app.product3.CartMiniCatalogState
import app.product3.CartMiniCatalogViewModel
import cart2.SimpleItem
import com.quarera.core.model.product.ProductDomainModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The mini-catalog's state under the names ScreensKt.MiniCatalogSheet reads it by: CartMiniCatalogViewModel's
 * uiState; selectedCount/totalCount the quantity to add and the base quantity, selection the cart item, primaryItems
 * the product groups, secondaryItems the selected group's products, subtitle the selected group's id, product the
 * selected product.
 */
typealias MiniCatalogState = CartMiniCatalogState

val CartMiniCatalogViewModel.state: StateFlow<CartMiniCatalogState?> get() = uiState
val CartMiniCatalogState.selectedCount: Int get() = quantityToAdd
val CartMiniCatalogState.totalCount: Int get() = baseQuantity
val CartMiniCatalogState.selection: SimpleItem get() = cartItem
val CartMiniCatalogState.primaryItems: List<*> get() = productGroups
val CartMiniCatalogState.secondaryItems: List<*> get() = productGroups.first { it.id == selectedProductGroupId }.products
val CartMiniCatalogState.subtitle: String get() = selectedProductGroupId
val CartMiniCatalogState.product: ProductDomainModel get() = selectedProduct
