/*
 * Builds screen states from repository data and loaded outcomes. combineCatalog resolves the
 * selected product, its group and its cart quantity. It then writes a new MiniCatalogState into
 * the view model's loadingState and returns whatever that holds. combineMemoryDetails flags each
 * photo of a memory as selected or in the cart by matching image URI strings, and wraps the result
 * in MemoryDetailsState.Success.
 */
package app.catalog2

import app.cart.CartItem
import app.flow7.Outcome
import app.gallery4.GalleryMemoryDomainModel
import app.photo.PhotoDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState
import selection.SelectedItemDomainModel
import sx.n

class MemoryDetailsStateCombiner(private val viewModel: CatalogViewModel) {

    suspend fun combineCatalog(
        selectedProductId: String?,
        imageFlow: Outcome<List<SelectedItemDomainModel>>,
        productsAndGroups: ProductsDomainModel
    ): MiniCatalogState? {
        val viewState = viewModel.loadingState
        val images = imageFlow.unwrap()
        // With no explicit selection, the repository's default product id is used.
        val productId = selectedProductId
            ?: viewModel.productRepository.getDefaultProductId()

        val productGroups = productsAndGroups
        // The group is the first one whose product list contains the product id. If no group does,
        // no new state is written.
        val productGroupId = productsAndGroups.groups.firstOrNull { g -> g.products.any { it.id == productId } }?.id
        val selectedProductGroup = productGroups.groups.firstOrNull { it.id == productGroupId }
        val products = selectedProductGroup?.products
        val selectedProduct = productsAndGroups.products.firstOrNull { it.id == productId }
        val cartItems = viewModel.productRepository.cartItems.value
        // The quantities of every cart entry for the product are added, so entries of 2 and 3 give
        // 5.
        val selectedProductCartItems =
            cartItems.filter { it.productId == productId }.sumOf { it.quantity }

        // If any of these lookups fails, loadingState is left as it was, and its current value,
        // possibly null, is returned.
        if (!images.isNullOrEmpty() &&
            productGroupId != null &&
            products != null &&
            selectedProduct != null
        ) {
            // This is true only when the tiers list has more than one entry and the image count is
            // below the from value of n.G0 on the tiers. For example, 4 images against a from of
            // 10 with two tiers gives true.
            val hasRaldaVoAvailable = images.size < n.G0(selectedProduct.price.tiers).from &&
                    selectedProduct.price.tiers.size > 1

            // Retry until the new state is published without a concurrent update in between
            while (true) {
                val current = viewState.value
                val newState = MiniCatalogState(
                    selectedImages = n.V0(n.d1(images, 3))
                        .map { it.imageUriString },
                    itemCount = images.size,
                    cartItemCount = selectedProductCartItems,
                    productGroups = productGroups.groups,
                    products = products,
                    selectedProductGroupId = productGroupId,
                    selectedProduct = selectedProduct,
                    isGardeviaBeforeCartEnabled = viewModel.sessionStorage.isFeatureEnabled("gardeviaBeforeCart"),
                    hasRaldaVoAvailable = hasRaldaVoAvailable,
                )
                if (viewState.compareAndSet(current, newState)) break
            }
        }
        return viewState.value
    }

    suspend fun combineMemoryDetails(
        imageFlow: Outcome<List<CartItem>>,
        memoryFlow: Outcome<List<SelectedItemDomainModel>>,
        memory: GalleryMemoryDomainModel,
        photo: PhotoDomainModel
    ): MemoryDetailsState.Success {
        val newImages = imageFlow.unwrap().orEmpty()
        val selectedImages = memoryFlow.unwrap().orEmpty()
        val selectedTitles =
            selectedImages.associateBy { it.imageUriString }
        // Both maps serve only as membership tests. With no selected or cart items they are empty,
        // and every flag below is false.
        val newImagesTitles = newImages.associateBy { it.key() }
        val updatedMemories = memory.photos.map { newMemorySelected ->
            newMemorySelected.copy(
                isSelected = selectedTitles[newMemorySelected.imageUriString] != null,
                isInCart = newImagesTitles[newMemorySelected.imageUriString] != null,
            )
        }
        return MemoryDetailsState.Success(
            memory = memory,
            photos = updatedMemories,
            selectedCount = updatedMemories.size,
            selectedPhoto = photo,
        )
    }
}
