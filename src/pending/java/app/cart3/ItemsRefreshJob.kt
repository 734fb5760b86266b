/*
 * Adds a batch of selected items for one product to the cart, then reports the addition to
 * analytics. run holds the manager's isBusy lock throughout and builds cart items through the
 * product catalog. It turns each cart item into an upload item and saves them all in one call. It
 * then records each item's source and image URL in pendingDetails, removes the matching entries
 * from uploadedImages and sends two analytics events.
 */
package app.cart3

import app.cart.CartItem
import app.ui.screens.getUnitPriceForQuantity
import crop.CropMode
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import selection.SelectedItemDomainModel

internal class ItemsRefreshJob(
    private val presenter: CartManager,
    private val productId: String,
    private val items: List<SelectedItemDomainModel>,
) {
    suspend fun run() {
        // Holding isBusy for the whole refresh makes concurrent runs wait for each other.
        presenter.isBusy.withLock {
            // Every selected item is built with FILL cropping.
            val cropMode = CropMode.FILL
            // This product is looked up once for pricing and the event label, while each upload
            // item looks up the product by that item's own productId.
            val product = presenter.findProduct(productId)
            val preparedItems: List<CartItem> =
                items.map { item ->
                    presenter.productCatalog
                        .buildSelectedItem(
                            selectedItem = item,
                            sku = productId,
                            currency = presenter.currencySymbol,
                            cropMode = cropMode,
                        )
                }
            val results =
                preparedItems.map {
                    // requireNotNull throws IllegalArgumentException for an item without a preview
                    // image, which ends the run before anything is saved.
                    presenter.cartRemoteSource.buildUploadItem(
                        product = presenter.findProduct(it.productId),
                        imageUri = it.getImageUrl(),
                        widthPx = it.getAssetWidthPx(),
                        heightPx = it.getAssetHeightPx(),
                        origin = it.sourceId,
                        previewUri = requireNotNull(it.getPreviewImage()),
                        original = it.secondaryActionResId,
                    )
                }
            presenter.saveCartItems(*results.toTypedArray())
            // pendingDetails is only updated on the main dispatcher here.
            withContext(presenter.mainDispatcher) {
                for (item in preparedItems) {
                    presenter.pendingDetails.add(item.sourceId to item.getImageUrl())
                }
            }
            val imageUris = items.map(SelectedItemDomainModel::imageUriString)
            val uploadedImages = presenter.uploadedImages
            // Drops uploaded images that were just added to the cart; a null list becomes empty.
            uploadedImages.value =
                uploadedImages.value
                    .orEmpty()
                    .filter { it.imageUriString !in imageUris }
            // The price tier uses the new items plus the count that getQuantityInCart reports; for
            // example, 2 new items with 3 reported gives a price at quantity 5, while the tracked
            // quantity stays 2.
            val unitPrice =
                getUnitPriceForQuantity(
                    product =
                        product,
                    quantity = preparedItems.size + presenter.getQuantityInCart(productId),
                )
            presenter.analytics.trackAddToCart(
                cardId = presenter.cartId,
                productId = productId,
                productLabel = product.label.name,
                unitPrice = unitPrice,
                quantity = preparedItems.size,
            )
            // requireNotNull throws if the "orderId" key is absent. additions counts image URLs
            // per resolved key, so three URLs where two resolve to the same key give counts 2 and
            // 1.
            presenter.analytics.trackAddItemToCart(
                numItems = preparedItems.size,
                screenName = requireNotNull(presenter.keyValueStorage.get("orderId", null, String::class)) as String,
                label = productId,
                additions =
                    preparedItems
                        .map { it.getImageUrl() }
                        .groupBy(presenter.imageUploader::resolveImageKey)
                        .mapValues { it.value.size },
            )
        }
    }
}
