/*
 * Builds a custom cart item from a design preview, records it, prepares upload items for its image
 * layers and reports the addition to analytics. run first resolves the product and a preview
 * image, builds the item through the presenter's catalog, submits it, saves the design info and
 * emits a crop event. When selection is requested, each image URL of the item is queued in
 * pendingDetails. After those steps, the presenter's IO dispatcher handles the positioned image
 * uploads, the price lookup and the analytics.
 */
package app.cart3

import android.graphics.Bitmap
import android.net.Uri
import app.cart.AssetLayerWithPositionDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemPageLayerDomainModel
import app.ui.screens.getUnitPriceForQuantity
import kotlinx.coroutines.withContext
import java.util.UUID

internal class CustomItemPreviewJob(
    private val presenter: CartManager,
    private val productId: String,
    private val previewBitmap: Bitmap?,
    private val fallbackUri: Uri?,
    private val title: String,
    private val subtitle: String,
    private val designId: String,
    private val layers: List<CartItemPageLayerDomainModel>,
    private val width: Float,
    private val height: Float,
    private val quantity: Int,
    private val timestamp: Long,
    private val orderLabel: String,
    private val pageCount: Int,
    private val attributes: Map<String, String>?,
    private val shouldSelect: Boolean?,
) {
    suspend fun run() {
        val product = presenter.findProduct(productId)
        // The uploaded bitmap's URI is used when a bitmap is given; otherwise fallbackUri is used.
        val imageUri =
            previewBitmap?.let { bmp ->
                presenter.uploadBitmap(bmp, "customItemPreview", "CustomItemPreview")
            } ?: fallbackUri
        // Joins the current millis with a random UUID, so two items created in the same
        // millisecond still get different ids.
        val itemId = "${System.currentTimeMillis()}_${UUID.randomUUID()}"
        val item =
            presenter.productCatalog.buildItem(
                itemId = itemId,
                productId = productId,
                widthMm = width,
                heightMm = height,
                currency = presenter.currencySymbol,
                quantity = quantity,
                timestamp = timestamp,
                orderId = orderLabel,
                pageCount = pageCount,
                designInfo =
                    CartItemDesignInfoDomainModel(
                        gridLayout = title,
                        itemId = itemId,
                        designId = designId,
                        designTitle = subtitle,
                        previewImageUri = imageUri.toString(),
                        pageLayers = layers,
                    ),
            )
        // The item is submitted before the design info is saved and the crop event is emitted.
        presenter.cartItemRepository.submitOrder(item)
        presenter.saveDesignInfo(title, attributes)
        presenter.cropEvents.emit(1)
        // A null shouldSelect is treated like false, so nothing is queued.
        if (shouldSelect == true) {
            for (uri in item.getImageUrls(false)) {
                presenter.pendingDetails.add(item.itemId to uri)
            }
        }
        withContext(presenter.ioDispatcher) {
            // Keeps only asset layers from every page that have a non-empty image URI and both
            // image dimensions.
            val layersWithImages =
                layers
                    .flatMap { page -> page.layers }
                    .filterIsInstance<AssetLayerWithPositionDomainModel>()
                    .filter {
                        it.asset.imageUriString.isNullOrEmpty().not() &&
                            it.asset.imageWidth != null && it.asset.imageHeight != null
                    }
            val assetItems =
                layersWithImages.mapNotNull { layer ->
                    val asset = layer.asset
                    // The page size is scaled by the page count and the layer's ratio, then
                    // truncated. For example, width 100, pageCount 2 and widthRatio 0.5 give 100,
                    // which is sent as 200 below.
                    val widthPx = (width * pageCount * layer.position.widthRatio).toInt()
                    val heightPx = (height * pageCount * layer.position.heightRatio).toInt()
                    val url = asset.imageUriString?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                    presenter.cartRemoteSource.buildUploadItem(
                        product = product,
                        imageUri = url,
                        widthPx = widthPx * 2,
                        heightPx = heightPx * 2,
                        origin = orderLabel,
                        previewUri = asset.cropMode,
                        original = false,
                    )
                }
            presenter.saveCartItems(*assetItems.toTypedArray())
            val quantityInCart = presenter.getQuantityInCart(productId)
            // The price tier uses the new quantity plus the quantity already in the cart. For
            // example, 3 new plus 5 in the cart prices at the tier for 8.
            val unitPrice = getUnitPriceForQuantity(product, quantity + quantityInCart)
            presenter.checkSavedPages(item)
            presenter.analytics.trackAddToCart(
                cardId = presenter.cartId,
                productId = productId,
                productLabel = product.label.name,
                unitPrice = unitPrice,
                quantity = quantity,
            )
            // requireNotNull throws if no "orderId" value is stored, which ends run before this
            // event is tracked.
            presenter.analytics.trackAddItemToCart(
                numItems = quantity,
                screenName = requireNotNull(presenter.keyValueStorage.get("orderId", null, String::class)) as String,
                label = productId,
                additions =
                    mapOf(product.id to quantity),
            )
        }
    }
}
