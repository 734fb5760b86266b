/*
 * Feeds the cart screen's data. loadCart merges upload images, selected images, cart rows read
 * from the database and the product catalog into one ItemsData stream, and passes each value to
 * CartSyncCoroutine. removeImages and removeCartItems are cleanup steps that work on the same
 * CartManager's repositories and caches.
 */
package app.cart3

import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.cart.CartItem
import app.cart.db.CartItemLoader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CartLoadCoroutine(
    private val viewModel: CartManager,
) {

    suspend fun loadCart() {
        val uploadFlow  =
            viewModel.imageUploader
                .images.asFlow()

        val imageFlow  =
            viewModel.uploadedImages.asFlow()

        val cartLocalSource = viewModel.cartItemRepository.localSource
        val cartDao = cartLocalSource.cartDao

        // Live query over all cart tables, re-emitted whenever one of them changes
        val cartFlow =
            cartDao.database.invalidationTracker
                .createLiveData(
                    arrayOf(
                        "cartCustomDesignInfo",
                        "cartItemPageInfo",
                        "assetCropInfo",
                        "layerPosition",
                        "cartItemAssetLayer",
                        "cartItemTextLayer",
                        "cartItemImageLayer",
                        "cartItem",
                    ),
                    true,
                    CartItemLoader(cartDao, 0),
                )
                .map { entities -> cartLocalSource.toCartItems(entities) }
                .asFlow()

        val productsFlow =
            viewModel.cartState.products.asFlow()

        // combine emits only after all four sources have a value, and again whenever any of them
        // changes. catch swallows errors, and the loading flag is set on start and reset on
        // completion.
        val cartUploadsFlow =
            combine(
                uploadFlow,
                imageFlow,
                cartFlow,
                productsFlow,
                ::ItemsData
        ).map { (images, selectedItems, cartItems, products) ->
            ItemsData(
                images = images,
                selectedItems = selectedItems,
                cartItems = cartItems as List<CartItem>,
                products = products,
            )
        }
            .catch { }
            .onStart { viewModel.isLoadingCartMessages = true }
            .onCompletion {
                viewModel.isLoadingCartMessages = false
            }

        // Flows from LiveData do not end on their own, so collect suspends until the calling
        // coroutine is cancelled. Each emission is synced by a new CartSyncCoroutine.
        cartUploadsFlow.flowOn(viewModel.mainDispatcher)
            .collect {
                CartSyncCoroutine(viewModel).sync(it)
            }
    }

    /**
     * Uses the first value of each pending pair as an id for fetchItemsBatch and the second as an
     * image uri to drop from the upload cache. The list is cleared only after both passes have
     * read it.
     */
    suspend fun removeImages() {
        val pairs = viewModel.pendingDetails

        val ids = pairs.map { it.first }

        viewModel.cartItemRepository.fetchItemsBatch(ids)

        for (imageUriString in pairs.map { it.second }) {
            viewModel.imageUploader.cache.removeAll(imageUriString)
        }
        pairs.clear()
    }

    suspend fun removeCartItems() {
        viewModel.cartItemRepository.fetchSettings()
        viewModel.cartStore.clearLocalPdfs()
    }
}
