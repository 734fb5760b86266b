/*
 * Immutable snapshot of the mini catalog screen, rebuilt by the view model whenever an input
 * changes: quantities, preview image, filtered groups and products, and the current selection.
 * Value equality over all eight fields lets a StateFlow that holds it skip a snapshot equal to the
 * previous one.
 */
package gardevia

import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.ProductDomainModel
import crop.ItemInfo

/**
 * quantityToAdd can differ from baseQuantity because the view model derives it from cart contents;
 * baseQuantity is clamped so it is never negative.
 */
class GardeViaMiniCatalogState(
  val quantityToAdd: Int,
  val baseQuantity: Int,
  val imageUri: String,
  val productGroups: List<GroupDomainModel>,
  val products: List<ProductDomainModel>,
  val selectedProductGroupId: String,
  val selectedProduct: ProductDomainModel,
  val previewItemInfo: ItemInfo,
) {
  /**
   * Folds each field in declaration order with the multiplier 31, so states that are equal under
   * equals always hash alike.
   */
  override fun hashCode(): Int {
    var result = quantityToAdd.hashCode()
    result = 31 * result + baseQuantity.hashCode()
    result = 31 * result + imageUri.hashCode()
    result = 31 * result + productGroups.hashCode()
    result = 31 * result + products.hashCode()
    result = 31 * result + selectedProductGroupId.hashCode()
    result = 31 * result + selectedProduct.hashCode()
    result = 31 * result + previewItemInfo.hashCode()
    return result
  }

  /**
   * Compares the same eight fields; lists compare element by element, so rebuilt lists with equal
   * contents still match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GardeViaMiniCatalogState) return false

    if (quantityToAdd != other.quantityToAdd) return false
    if (baseQuantity != other.baseQuantity) return false
    if (imageUri != other.imageUri) return false
    if (productGroups != other.productGroups) return false
    if (products != other.products) return false
    if (selectedProductGroupId != other.selectedProductGroupId) return false
    if (selectedProduct != other.selectedProduct) return false
    if (previewItemInfo != other.previewItemInfo) return false

    return true
  }

  override fun toString(): String =
    "GardeViaMiniCatalogState(quantityToAdd=$quantityToAdd, baseQuantity=$baseQuantity, imageUri=$imageUri, productGroups=$productGroups, products=$products, selectedProductGroupId=$selectedProductGroupId, selectedProduct=$selectedProduct, previewItemInfo=$previewItemInfo)"
}
