package com.quarera.services.order

import app.cart.CartItem
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.TextLayerDomainModel
import cartmodel.AssetContent
import cartmodel.CartProduct
import cartmodel.ContentFrame
import cartmodel.Crop
import cartmodel.Fit
import cartmodel.PhotoAsset
import cartmodel.ProductLayer
import cartmodel.TextAsset
import cartmodel.TextColor
import cartmodel.TextContent
import cartmodel.TextInfo

/*
 * The cart item and the checkout's order as PlaceOrderUseCase reads them: the item's design as a product of pages
 * and contents (photos and plain texts; the cart holds no text asset, image or mask), its photos and tracking facts.
 */

val CartItem.product: CartProduct
    get() = CartProduct(designInfo.productPageId.orEmpty(), productName, designInfo.previewUri, designInfo.pages.map { page ->
        ProductLayer(page.pageId, page.layers.mapIndexed { index, layer ->
            when (layer) {
                is AssetLayerDomainModelWithPositionDomainModel -> layer.asset.let { asset ->
                    AssetContent(index, layer.position.let { ContentFrame(it.x, it.y, it.w, it.h) }, PhotoAsset(
                        asset.imageUriString,
                        asset.cropInfo?.cropInfo?.let { Crop(it.left, it.top, it.right, it.bottom) },
                        Fit(asset.cropMode.name), 1f, asset.rotation ?: 0f, 1f, "",
                    ))
                }
                is TextLayerDomainModel -> TextContent(
                    index, layer.position.let { ContentFrame(it.x, it.y, it.w, it.h, it.additionalHeight) },
                    TextInfo("text", layer.content.text ?: layer.content.plainText, null, null, null, 0f, null,
                        TextColor(0, 0, 0, 1f), Fit("center"), null, null, null),
                )
            }
        })
    })

val CartItem.productCode: String get() = productId

val CartItem.copies: Int get() = quantity

/** The item's photos; with [localOnly], those of the device (which are uploaded), not those already on the web. */
fun CartItem.imageUris(localOnly: Boolean): List<String> = designInfo.pages.flatMap { it.layers }
    .filterIsInstance<AssetLayerDomainModelWithPositionDomainModel>().mapNotNull { it.asset.imageUriString }
    .filter { !localOnly || !it.startsWith("http") }

fun CartItem.hasLayerType(type: String): Boolean = product.layers.any { page ->
    page.contents.any { (it as? TextContent)?.text?.type == type || (type == "asset" && it is AssetContent) }
}

fun CartItem.textAssets(): List<TextAsset> = product.layers.flatMap { it.contents }.filterIsInstance<TextContent>()
    .mapNotNull { content -> content.text.assetId?.let { TextAsset(it, content.text.assetVariant, content.text.assetName) } }

/** Items that are designed products (not plain prints) are premium. */
fun CartItem.isPremium(): Boolean = designInfo.designId != null

/** Plain photo prints may be highlighted. */
fun CartItem.isHighlightable(): Boolean = !isPremium()

fun CartItem.printSize(): android.util.SizeF = android.util.SizeF(productSizeMin, productSizeMax)

fun CartItem.resolution(): Int = minDpi

fun CartItem.pageCount(): Int = designInfo.pages.size

/** The checkout's orders are picked up in the chosen store. */
val OrderModel.deliveryType: String get() = "PICKUP"

val OrderModel.couponCode: String? get() = coupon

/** The cart's price with no sticker: none. */
val OrderModel.stickerPrice: Double? get() = null
