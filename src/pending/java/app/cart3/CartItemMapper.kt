/*
 * Builds cart items from products in the loaded catalog. buildSelectedItem turns one selected
 * gallery image into a new single-page, single-layer cart item with fresh ids, a computed crop and
 * the price for one copy. buildItem wraps a design info supplied by the caller with product data
 * and the price for a given quantity. Both read the product list held in cartState.products, so
 * that product must be loaded before either is called. Both copy border limits from the product
 * specs and use 0.0 where a value is missing.
 */
package app.cart3

import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemLayerDomainModel
import app.cart.CropInfoDomainModel
import app.coroutines2.CatalogRepository
import app.compose.helpers.toBounds
import app.crop.CropMode
import app.crop.RandomToken
import app.enums.ImageType
import app.gallery2.GalleryRepository
import selection.SelectedItemDomainModel
import app.ui.screens.computeCropForProduct
import app.ui.screens.getUnitPriceForQuantity
import com.quarera.core.model.product.ProductDomainModel

class CartItemMapper(
    private val cartState: CatalogRepository,
    private val imageStore : GalleryRepository,
) : CartCallback {

    /**
     * Every new item starts with quantity 1, the selection's timestamp and origin, and an
     * undiscounted price for one unit.
     */
    fun buildSelectedItem(
        selectedItem: SelectedItemDomainModel,
        productId: String,
        currencySymbol: String,
        cropMode: CropMode,
    ): CartItem {
        var imageWidth : Int = selectedItem.imageWidth
        var imageHeight : Int = selectedItem.imageHeight
        // Searches the current catalog value by id; requireNotNull throws IllegalArgumentException
        // when the catalog is not loaded or has no product with that id.
        val product = requireNotNull(
            cartState.products.value?.products?.firstOrNull {
                it.id == productId
            }
        ) { IllegalStateException("product not found") }
        val specs = product.specs
        // Falls back to 0 when the gallery has no image for this uri.
        val lastModified = imageStore
            .findImageByUri(selectedItem.imageUriString)?.lastModifiedDate ?: 0L
        // The crop rectangle depends on the product, the image's pixel size and the crop mode, and
        // is stored on the layer as top, left, right and bottom.
        val crop = computeCropForProduct(product, imageWidth, imageHeight, cropMode).toBounds()

        // Five fresh tokens tie the nested models together. The item id is repeated as the design
        // info's cartItemId, the design info id is used by the page and as the layer's assetId,
        // and the position id is shared by the layer and its position record.
        val newDesignInfoId = RandomToken.generateToken()
        val newItemId = RandomToken.generateToken()
        val newPageId = RandomToken.generateToken()
        val newPositionId = RandomToken.generateToken()
        val newLayerId = RandomToken.generateToken()

        // Border values are nullable at both levels, and any missing outer or inner side becomes
        // 0.0 in the item below.
        val borders = specs.size
        val outerBorder =
            specs.borders?.outer
        val innerBorder =
            specs.borders?.inner
        val unitPriceForQuantity = getUnitPriceForQuantity(product, 1)
        // The layer starts untransformed, with zIndex 0, no rotation, scale 1, normal mirroring,
        // quality score 0 and a zero-sized position.
        val item = CartItem(
            id = newItemId,
            cartCustomDesignInfo = CartItemDesignInfoDomainModel(
                id = newDesignInfoId,
                cartItemId = newItemId,
                usageId = null,
                designInfoId = null,
                design = null,
                cartItemPageInfo = listOf(
                    CartItemDesignPageDomainModel(
                        0,
                        id = newPageId,
                        newDesignInfoId,
                        assetCropInfos = listOf(
                            CartItemLayerDomainModel(
                                cartItemAssetLayer = CartItemAssetLayerDomainModel(
                                    id = newLayerId,
                                    layerPosition = newPositionId,
                                    zIndex = 0,
                                    assetId = newDesignInfoId,
                                    rotation = 0f,
                                    scaleX = 1f,
                                    scaleY = 1f,
                                    mirrorSide = "NORMAL",
                                    type = ImageType.LOCAL_IMAGE,
                                    image = selectedItem.imageUriString,
                                    realImageWidth = imageWidth,
                                    realImageHeight = imageHeight,
                                    qualityScoreValue = 0f,
                                    assetCropInfo = CropInfoDomainModel(
                                        top = crop.top,
                                        left = crop.left,
                                        right = crop.right,
                                        bottom = crop.bottom,
                                    ),
                                    cropMode = cropMode,
                                    lastModifiedDate = lastModified,
                                ),
                                layerPosition = CartItemDesignPageLayerPositionDomainModel(
                                    id = newPositionId,
                                    denormalizedWidth = 0f,
                                    denormalizedHeight = 0f,
                                    denormalizedDx = 0f,
                                    denormalizedDy = 0f,
                                    defaultAnchor = 0f,
                                ),
                            ),
                        ),
                    ),
                ),
            ),
            productId = product.id,
            width = borders.minWidth,
            height = borders.maxWidth,
            outerBorderMinWidth = outerBorder?.minStart ?: 0.0,
            outerBorderMinHeight = outerBorder?.minEnd ?: 0.0,
            outerBorderMaxWidth = outerBorder?.maxStart ?: 0.0,
            outerBorderMaxHeight = outerBorder?.maxEnd ?: 0.0,
            innerBorderMinWidth = innerBorder?.minStart ?: 0.0,
            innerBorderMinHeight = innerBorder?.minEnd ?: 0.0,
            innerBorderMaxWidth = innerBorder?.maxStart ?: 0.0,
            innerBorderMaxHeight = innerBorder?.maxEnd ?: 0.0,
            productName = product.label.text,
            isDiscounted = false,
            unitPrice = unitPriceForQuantity,
            currencySymbol = currencySymbol,
            quantity = 1,
            addedTimestamp = selectedItem.selectedTimestamp,
            bleed = specs.bleedSize,
            dpi = specs.dpi.value,
            isCollageStarter = false,
            origin = selectedItem.origin,
        )
        return item
    }

    /**
     * Unlike buildSelectedItem, this takes the ids, size, dpi, quantity, timestamp and design info
     * from the caller; only the name, bleed, border limits and price come from the product.
     */
    fun buildItem(
        id: String,
        productId : String,
        width: Float,
        height: Float,
        currencySymbol: String,
        quantity: Int,
        addedTimestamp: Long,
        origin: String,
        dpi: Int,
        cartCustomDesignInfo: CartItemDesignInfoDomainModel,
    ) : CartItem {
        val product = findProduct(productId)
        val specs = product.specs
        val borders = specs.size
        val outerBorder =
            specs.borders?.outer
        val innerBorder =
            specs.borders?.inner
        // The unit price is looked up for the given quantity, not for a single copy.
        val unitPriceForQuantity = getUnitPriceForQuantity(product, quantity)
        val item = CartItem(
            id = id,
            cartCustomDesignInfo = cartCustomDesignInfo,
            productId = product.id,
            width = width,
            height = height,
            outerBorderMinWidth = outerBorder?.minStart ?: 0.0,
            outerBorderMinHeight = outerBorder?.minEnd ?: 0.0,
            outerBorderMaxWidth = outerBorder?.maxStart ?: 0.0,
            outerBorderMaxHeight = outerBorder?.maxEnd ?: 0.0,
            innerBorderMinWidth = innerBorder?.minStart ?: 0.0,
            innerBorderMinHeight = innerBorder?.minEnd ?: 0.0,
            innerBorderMaxWidth = innerBorder?.maxStart ?: 0.0,
            innerBorderMaxHeight = innerBorder?.maxEnd ?: 0.0,
            productName = product.label.text,
            isDiscounted = false,
            unitPrice = unitPriceForQuantity,
            currencySymbol = currencySymbol,
            quantity = quantity,
            addedTimestamp = addedTimestamp,
            bleed = specs.bleedSize,
            dpi = dpi,
            isCollageStarter = false,
            origin = origin,
        )

        return item
    }

    /**
     * Returns the catalog product with this id; requireNotNull throws IllegalArgumentException
     * when the catalog value is null or no product matches.
     */
    fun findProduct(productId: String) : ProductDomainModel {
        val firstOrNull = cartState.products.value?.products?.firstOrNull {
            it.id == productId
        }
        return requireNotNull(firstOrNull)
    }
}
