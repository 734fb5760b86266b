package photoselection

import com.quarera.core.model.product.ProductDomainModel

/** The product selector under the selected photos: the print sizes, the chosen one and the photos it will print. */
data class PhotoSelectionState(
    val photosCount: Int,
    val products: List<ProductDomainModel>,
    val selectedProductId: String?,
)
