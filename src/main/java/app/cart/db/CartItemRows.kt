/*
 * Converts a cart item between its nested domain form and the flat rows of the cart tables, in
 * both directions. Writing splits every page's layers into separate asset and text row lists. Each
 * page row keeps only its order index and the ordered ids of its layers. Reading indexes the layer
 * rows by id, sorts pages by that index and rebuilds each page from its id list. That list
 * therefore fixes which layers a page holds and in what order.
 */
package app.cart.db

import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.cart.TextLayerContentDomainModel
import app.cart.TextLayerDomainModel
import app.enums.TextAlignment
import cart.AssetLayerWithPositionEntity
import cart.CartItemAssetLayerCropInfoEntity
import cart.CartItemAssetLayerEntity
import cart.CartItemDesignInfoEntity
import cart.CartItemDesignPageLayerPositionEntity
import cart.CartItemEntity
import cart.CartItemPageInfoEntity
import cart.CartItemTextLayerEntity
import cart.CartItemWithDesignAndCropAndLayersEntity
import cart.TextLayerWithPositionEntity

/**
 * The cart item between its domain tree ([CartItem]) and the rows of the cart tables. Pages name their
 * layers by id; asset layers keep their position and crop (crop x/y/width/height are the crop rectangle's
 * left, top, width and height). A text layer keeps its styled text in `text` and its plain text in `hint`; its
 * style lives in the styled text, so the style columns keep their defaults.
 */
fun CartItem.toRows(): CartItemWithDesignAndCropAndLayersEntity {
    val info = designInfo
    // Asset layers of all pages, page by page and in layer order; page rows refer to them only by
    // id.
    val assets = info.pages.flatMap { page -> page.layers.filterIsInstance<AssetLayerDomainModelWithPositionDomainModel>() }
    // Each page row stores its list index as its position, so reading restores page order whatever
    // order the rows come in. Text rows get an index counted across all pages together, not per
    // page.
    return CartItemWithDesignAndCropAndLayersEntity(
        cartItemEntity = CartItemEntity(
            itemId, info.id, productName, productId, productSizeMin, productSizeMax,
            productSizeOuterBorderMinStart, productSizeOuterBorderMinEnd, productSizeOuterBorderMaxStart,
            productSizeOuterBorderMaxEnd, productSizeInnerBorderMinStart, productSizeInnerBorderMinEnd,
            productSizeInnerBorderMaxStart, productSizeInnerBorderMaxEnd, price, currency, quantity,
            additionToCartTimestamp, bleedSize, minDpi, origin, inRemoveValidation, isCustomCrop, viewed, fitDone,
            outOfCropDetectedByPelteRex,
        ),
        designInfo = CartItemDesignInfoEntity(info.id, itemId, info.designId, info.productPageId, info.pages.map { it.pageId }, info.previewUri),
        pages = info.pages.mapIndexed { index, page ->
            CartItemPageInfoEntity(page.pageId, info.id, index, page.layers.map { it.layerId() })
        },
        assetLayers = assets.map { (asset, position) ->
            val crop = asset.cropInfo?.cropInfo
            // An asset without crop info gives a null crop row, not a zero rectangle.
            AssetLayerWithPositionEntity(
                layer = CartItemAssetLayerEntity(
                    asset.id, position.id, asset.positionInView, info.id, asset.brightness, asset.contrast,
                    asset.saturation, asset.filterId, asset.imageType, asset.imageUriString, asset.imageWidth,
                    asset.cropMode, asset.imageHeight, asset.rotation, asset.isLowQuality, asset.isSquareFormat,
                    asset.hasUserExceededZoomThreshold, asset.hasOutOfCropZoneOfInterest, asset.totalFaceCount,
                    asset.outsideCropFaceCount, asset.imageLastModifiedDate, asset.isUpscaled,
                ),
                cropInfo = crop?.let { CartItemAssetLayerCropInfoEntity(asset.id, it.left, it.top, it.width, it.height) },
                position = CartItemDesignPageLayerPositionEntity(position.id, position.x, position.y, position.w, position.h, position.additionalHeight),
            )
        },
        textLayers = info.pages.flatMap { page -> page.layers.filterIsInstance<TextLayerDomainModel>() }.mapIndexed { index, (content, position) ->
            TextLayerWithPositionEntity(
                CartItemTextLayerEntity(content.id, position.id, index, info.id, content.text.orEmpty(), content.plainText.orEmpty(),
                    0f, "", TextAlignment.START, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0, "", "", null, null, "text"),
                CartItemDesignPageLayerPositionEntity(position.id, position.x, position.y, position.w, position.h, position.additionalHeight),
            )
        },
        imageLayers = emptyList(),
    )
}

/**
 * Rebuilds the domain item from its rows. Page and layer order come from the page rows; layer
 * contents come from the layer rows.
 */
fun CartItemWithDesignAndCropAndLayersEntity.toCartItem(): CartItem {
    val item = cartItemEntity
    // Keyed by layer id; if two rows share an id, the later one wins. Entries of any other type in
    // the list are skipped.
    val assets = assetLayers.filterIsInstance<AssetLayerWithPositionEntity>().associateBy { it.layer.id }
    // Text rows are keyed the same way. A page's ids are looked up among the assets first, so an
    // id found in both maps resolves to the asset.
    val texts = textLayers.filterIsInstance<TextLayerWithPositionEntity>().associateBy { it.layer.id }
    // Pages are ordered by their stored index. An id with no matching row in either map is
    // dropped, so a page can come back with fewer layers than it listed.
    val pages = pages.filterIsInstance<CartItemPageInfoEntity>().sortedBy { it.position }.map { page ->
        CartItemDesignPageDomainModel(page.id, page.layersIds.mapNotNull { id -> assets[id]?.toDomain() ?: texts[id]?.toDomain() })
    }
    // The design info's cart item id is taken from the item row's id.
    return CartItem(
        item.itemId,
        CartItemDesignInfoDomainModel(designInfo.id, item.itemId, designInfo.designId, designInfo.productPageId, designInfo.previewUri, pages),
        item.productId, item.productSizeMin, item.productSizeMax, item.productSizeOuterBorderMinStart,
        item.productSizeOuterBorderMinEnd, item.productSizeOuterBorderMaxStart, item.productSizeOuterBorderMaxEnd,
        item.productSizeInnerBorderMinStart, item.productSizeInnerBorderMinEnd, item.productSizeInnerBorderMaxStart,
        item.productSizeInnerBorderMaxEnd, item.productName, item.isCustomCrop, item.price, item.currency, item.quantity,
        item.additionToCartTimestamp, item.bleedSize, item.minDpi, item.isRemovingValidation, item.origin, item.viewed,
        item.fitDone, item.outOfCropDetectedByPelteRex,
    )
}

private fun AssetLayerWithPositionEntity.toDomain(): AssetLayerDomainModelWithPositionDomainModel {
    // Edges are rebuilt from the stored rectangle. For example, x 0.1, y 0.2, w 0.5 and h 0.4 give
    // left 0.1, top 0.2, right 0.6 and bottom 0.6. With no crop row there is no crop area.
    val crop = cropInfo?.let { CropAreaDomainModel(CropInfoDomainModel(top = it.y, left = it.x, right = it.x + it.w, bottom = it.y + it.h)) }
    return AssetLayerDomainModelWithPositionDomainModel(
        CartItemAssetLayerDomainModel(
            layer.id, layer.positionId, layer.positionInView, layer.designInfoId, layer.brightness, layer.contrast,
            layer.saturation, layer.filterId, layer.imageType, layer.imageUri, layer.imageWidth, layer.imageHeight,
            layer.rotation, crop, layer.cropMode, layer.isLowQuality, layer.isSquareFormat,
            layer.hasUserExceededZoomThreshold, layer.hasOutOfCropZoneOfInterest, layer.totalFaceCount,
            layer.outsideCropFaceCount, layer.imageLastModifiedDate, layer.isUpscaled,
        ),
        CartItemDesignPageLayerPositionDomainModel(position.id, position.x, position.y, position.w, position.h, position.additionalHeight),
    )
}

/**
 * Only the id, styled text and plain text are read back; the style columns written with defaults
 * play no part.
 */
private fun TextLayerWithPositionEntity.toDomain() = TextLayerDomainModel(
    TextLayerContentDomainModel(layer.id, layer.text, layer.hint),
    CartItemDesignPageLayerPositionDomainModel(position.id, position.x, position.y, position.w, position.h, position.additionalHeight),
)

/**
 * The id a page row lists for a layer is the asset's id for an asset layer and the content's id
 * for a text layer. Reading looks up these same ids.
 */
private fun app.cart.CartItemPageLayerDomainModel.layerId(): String = when (this) {
    is AssetLayerDomainModelWithPositionDomainModel -> asset.id
    is TextLayerDomainModel -> content.id
}
