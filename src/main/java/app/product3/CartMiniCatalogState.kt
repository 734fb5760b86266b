/*
 * Immutable snapshot emitted by the mini catalog view model: the quantity counter, the selected
 * product and group, the filtered catalog lists, and the matching cart entry.
 */
package app.product3

import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.ProductDomainModel
import cart2.SimpleItem
import crop.ItemInfo

data class CartMiniCatalogState(
	val quantityToAdd: Int,
	val baseQuantity: Int,
	val cartItem: SimpleItem,
	val productGroups: List<GroupDomainModel>,
	val products: List<ProductDomainModel>,
	val selectedProductGroupId: String,
	val selectedProduct: ProductDomainModel,
	val previewItemInfo: ItemInfo,
)
