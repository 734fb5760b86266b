package app.cart2

import app.cart.CartItemAssetLayerCropInfoDomainModel
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemAssetLayerPositionDomainModel
import app.cart.CartItemColorDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemDomainModel
import app.cart.CartItemImageLayerDomainModel
import app.cart.CartItemImageLayerPositionDomainModel
import app.cart.CartItemPageDomainModel
import app.cart.CartItemTextLayerDomainModel
import app.cart.CartItemTextLayerPositionDomainModel
import cart.AssetLayerWithPositionEntity
import cart.CartItemAssetLayerCropInfoEntity
import cart.CartItemAssetLayerEntity
import cart.CartItemDesignInfoEntity
import cart.CartItemDesignPageLayerPositionEntity
import cart.CartItemEntity
import cart.CartItemImageLayerEntity
import cart.CartItemPageInfoEntity
import cart.CartItemTextLayerEntity
import cart.CartItemWithDesignAndCropAndLayersEntity
import cart.ImageLayerWithPositionEntity
import cart.TextLayerWithPositionEntity

/**
 * A stateless object: each conversion reads only its argument and builds new objects, keeping
 * nothing between calls.
 */
object RaldaVoEntityMapper {
    /**
     * Builds the six parts of the bundle from one domain item. The design info's id is written
     * into the item entity, the design-info entity and every page entity, and that shared id is
     * what ties them together when the bundle is read back.
     */
    fun toEntity(domain: CartItemDomainModel): CartItemWithDesignAndCropAndLayersEntity {

        val cartItem = domain
        val cartItemDesignInfo = cartItem.designInfo

        val cartItemEntity = CartItemEntity(
            itemId = cartItem.id,
            productId = cartItem.productId,
            name = cartItem.productName,
            isCustomCrop = cartItem.isCustomCrop,
            designInfoId = cartItemDesignInfo.id,
            price = cartItem.price,
            currency = cartItem.currency,
            quantity = cartItem.quantity,
            additionToCartTimestamp = cartItem.additionToCartTimestamp,
            minDpi = cartItem.minDpi,
            productSizeInnerBorderMaxEnd = cartItem.productSizeInnerBorderMaxEnd,
            productSizeInnerBorderMaxStart = cartItem.productSizeInnerBorderMaxStart,
            productSizeInnerBorderMinEnd = cartItem.productSizeInnerBorderMinEnd,
            productSizeInnerBorderMinStart = cartItem.productSizeInnerBorderMinStart,
            productSizeMax = cartItem.productSizeMax,
            productSizeMin = cartItem.productSizeMin,
            productSizeOuterBorderMaxEnd = cartItem.productSizeOuterBorderMaxEnd,
            productSizeOuterBorderMaxStart = cartItem.productSizeOuterBorderMaxStart,
            productSizeOuterBorderMinEnd = cartItem.productSizeOuterBorderMinEnd,
            productSizeOuterBorderMinStart = cartItem.productSizeOuterBorderMinStart,
            bleedSize = cartItem.bleedSize,
            cartItemOrigin = cartItem.origin,
            isRemovingValidation = cartItem.isRemovingValidation,
            hasAlreadyBeenViewed = cartItem.viewed,
            isFirstFitDone = cartItem.fitDone,
            outOfCropDetectedByPelteRexAtFirstFit = cartItem.outOfCropDetectedByPelteRex
        )

        val cartItemDesignInfoEntity = CartItemDesignInfoEntity(
            designInfoId = cartItemDesignInfo.id,
            cartItemId = cartItemDesignInfo.cartItemId,
            previewUri = cartItemDesignInfo.previewUri,
            designId = cartItemDesignInfo.designId,
            productPageId = cartItemDesignInfo.productPageId,
            pagesIds = cartItemDesignInfo.pages.map { it.pageId }
        )

        val pagesEntities = cartItemDesignInfo.pages.map {
            CartItemPageInfoEntity(
                pageId = it.pageId,
                designInfoId = cartItemDesignInfo.id,
                position = it.position,
                layersIds = it.layers.map { it.id() }
            )
        }

        // The layers of all pages are flattened into one list and then filtered by class. A layer
        // listed on two pages therefore yields two asset entities, and a layer of none of the
        // three handled classes gets no entity, although its id stays in its page's layersIds.
        val assetLayerEntities = cartItemDesignInfo.pages.map { it.layers }.flatten()
            .filterIsInstance(CartItemAssetLayerPositionDomainModel::class.java)
            .map {
                AssetLayerWithPositionEntity(
                    CartItemAssetLayerEntity(
                        layerId = it.layer.id,
                        designInfoId = it.layer.designInfoId,
                        brightness = it.layer.brightness,
                        contrast = it.layer.contrast,
                        saturation = it.layer.saturation,
                        filterId = it.layer.filterId,
                        imageWidth = it.layer.imageWidth,
                        imageHeight = it.layer.imageHeight,
                        rotation = it.layer.rotation,
                        imageUri = it.layer.imageUri,
                        imageType = it.layer.imageType,
                        positionId = it.layer.positionId,
                        positionInView = it.layer.positionInView,
                        cropMode = it.layer.cropMode,
                        isLowQuality = it.layer.isLowQuality,
                        isSquareFormat = it.layer.isSquareFormat,
                        hasUserExceededZoomThreshold = it.layer.hasUserExceededZoomThreshold,
                        hasOutOfCropZoneOfInterest = it.layer.hasOutOfCropZoneOfInterest,
                        totalFaceCount = it.layer.totalFaceCount,
                        outsideCropFaceCount = it.layer.outsideCropFaceCount,
                        imageLastModifiedDate = it.layer.imageLastModifiedDate,
                        isUpscaled = it.layer.isUpscaled
                    ),
                    it.layer.cropInfo?.let { cropInfo ->
                        CartItemAssetLayerCropInfoEntity(
                            layerId = it.layer.id,
                            x = cropInfo.x,
                            y = cropInfo.y,
                            w = cropInfo.w,
                            h = cropInfo.h
                        )
                    },
                    it.position.toEntity()
                )
            }

        // Text layers take the same flatten-and-filter path; each of the two colors is split into
        // separate red, green, blue and alpha fields.
        val textLayerEntities = cartItemDesignInfo.pages.map { it.layers }.flatten()
            .filterIsInstance(CartItemTextLayerPositionDomainModel::class.java)
            .map {
                TextLayerWithPositionEntity(
                    CartItemTextLayerEntity(
                        layerId = it.layer.id,
                        designInfoId = it.layer.designInfoId,
                        text = it.layer.text,
                        hint = it.layer.hint,
                        lineHeight = it.layer.lineHeight,
                        fontUrl = it.layer.fontUrl,
                        textSize = it.layer.textSize,
                        defaultTextSize = it.layer.defaultTextSize,
                        red = it.layer.color.red,
                        green = it.layer.color.green,
                        blue = it.layer.color.blue,
                        alpha = it.layer.color.alpha,
                        defaultRed = it.layer.defaultColor.red,
                        defaultGreen = it.layer.defaultColor.green,
                        defaultBlue = it.layer.defaultColor.blue,
                        defaultAlpha = it.layer.defaultColor.alpha,
                        fontFamily = it.layer.fontFamily,
                        defaultFamily = it.layer.defaultFamily,
                        rotation = it.layer.rotation,
                        alignment = it.layer.alignment,
                        positionId = it.layer.positionId,
                        positionInView = it.layer.positionInView,
                        pdfUri = it.layer.pdfUri,
                        type = it.layer.type
                    ),
                    it.position.toEntity()
                )
            }

        // Image layers take the same path and store only id, design info, rotation, URL and
        // position fields, the fewest of the three layer kinds.
        val imageLayerEntities = cartItemDesignInfo.pages.map { it.layers }.flatten()
            .filterIsInstance(CartItemImageLayerPositionDomainModel::class.java)
            .map {
                ImageLayerWithPositionEntity(
                    CartItemImageLayerEntity(
                        layerId = it.layer.id,
                        designInfoId = it.layer.designInfoId,
                        rotation = it.layer.rotation,
                        imageUrl = it.layer.imageUrl,
                        positionId = it.layer.positionId,
                        positionInView = it.layer.positionInView,
                    ),
                    it.position.toEntity()
                )
            }

        // An item with no pages yields empty page and layer lists here, never null.
        return CartItemWithDesignAndCropAndLayersEntity(
            cartItemEntity = cartItemEntity,
            designInfo = cartItemDesignInfoEntity,
            pages = pagesEntities,
            assetLayers = assetLayerEntities,
            textLayers = textLayerEntities,
            imageLayers = imageLayerEntities
        )
    }

    /**
     * Rebuilds the nested domain item from a bundle. Every layer gets the design info's id as its
     * designInfoId and its position's pageLayerId as its positionId, whatever the stored layer
     * values of these two are. The design info's cartItemId likewise comes from the item entity's
     * itemId, not from the stored design-info value.
     */
    fun toDomain(entity: CartItemWithDesignAndCropAndLayersEntity): CartItemDomainModel {

        val cartItemEntity = entity.cartItemEntity
        val cartItemDesignInfoEntity = entity.designInfo
        // Taken from the design-info entity, not from the item entity's designInfoId; all rebuilt
        // pages and layers share it.
        val designInfoId = cartItemDesignInfoEntity.designInfoId

        // Page order in the result follows this list, not pagesIds.
        val cartItemPageInfoEntities = entity.pages

        // Each page keeps the layers whose id appears in its layersIds and concatenates them as
        // image, then text, then asset layers, each group in its stored list's order. So layersIds
        // [t1, i1, a1] gives layers [i1, t1, a1]. A layer whose id is on no page is dropped, and
        // each page scans every layer against every one of its ids.
        val cartItemPageEntity = cartItemPageInfoEntities.map { cartItemPageInfoEntity ->
            val layerViewRefs =
                entity.imageLayers.filter { layerWithOriginEntity ->
                    cartItemPageInfoEntity.layersIds.any { layerId -> layerId == layerWithOriginEntity.layer.layerId }
                }.map {
                    CartItemImageLayerPositionDomainModel(
                        CartItemImageLayerDomainModel(
                            id = it.layer.layerId,
                            positionId = it.position.pageLayerId,
                            positionInView = it.layer.positionInView,
                            designInfoId = designInfoId,
                            imageUrl = it.layer.imageUrl,
                            rotation = it.layer.rotation
                        ),
                        it.position.toDomain()
                    )
                } +
                    entity.textLayers.filter { layerWithOriginEntity ->
                        cartItemPageInfoEntity.layersIds.any { layerId -> layerId == layerWithOriginEntity.layer.layerId }
                    }.map {
                        // The four stored channels are passed by position in red, green, blue,
                        // alpha order, the same order toEntity split them in, for both the current
                        // and the default color.
                        CartItemTextLayerPositionDomainModel(
                            CartItemTextLayerDomainModel(
                                id = it.layer.layerId,
                                positionId = it.position.pageLayerId,
                                positionInView = it.layer.positionInView,
                                designInfoId = designInfoId,
                                text = it.layer.text,
                                hint = it.layer.hint,
                                alignment = it.layer.alignment,
                                textSize = it.layer.textSize,
                                defaultTextSize = it.layer.defaultTextSize,
                                color = CartItemColorDomainModel(
                                    it.layer.red,
                                    it.layer.green,
                                    it.layer.blue,
                                    it.layer.alpha
                                ),
                                defaultColor = CartItemColorDomainModel(
                                    it.layer.defaultRed,
                                    it.layer.defaultGreen,
                                    it.layer.defaultBlue,
                                    it.layer.defaultAlpha
                                ),
                                fontFamily = it.layer.fontFamily,
                                defaultFamily = it.layer.defaultFamily,
                                lineHeight = it.layer.lineHeight,
                                type = it.layer.type,
                                fontUrl = it.layer.fontUrl,
                                rotation = it.layer.rotation,
                                pdfUri = it.layer.pdfUri
                            ),
                            it.position.toDomain()
                        )
                    } +
                    entity.assetLayers.filter { layerWithOriginEntity ->
                        cartItemPageInfoEntity.layersIds.any { layerId -> layerId == layerWithOriginEntity.layer.layerId }
                    }.map {
                        // Crop info comes from the pair, not the layer entity, and stays null when
                        // none was stored; its layerId key is not carried into the domain crop
                        // model.
                        CartItemAssetLayerPositionDomainModel(
                            CartItemAssetLayerDomainModel(
                                id = it.layer.layerId,
                                positionId = it.position.pageLayerId,
                                positionInView = it.layer.positionInView,
                                designInfoId = designInfoId,
                                brightness = it.layer.brightness,
                                contrast = it.layer.contrast,
                                saturation = it.layer.saturation,
                                filterId = it.layer.filterId,
                                imageType = it.layer.imageType,
                                cropInfo = it.cropInfo?.let { cropInfo ->
                                    CartItemAssetLayerCropInfoDomainModel(
                                        x = cropInfo.x,
                                        y = cropInfo.y,
                                        w = cropInfo.w,
                                        h = cropInfo.h
                                    )
                                },
                                imageUri = it.layer.imageUri,
                                imageWidth = it.layer.imageWidth,
                                imageHeight = it.layer.imageHeight,
                                rotation = it.layer.rotation,
                                cropMode = it.layer.cropMode,
                                isLowQuality = it.layer.isLowQuality,
                                isSquareFormat = it.layer.isSquareFormat,
                                hasUserExceededZoomThreshold = it.layer.hasUserExceededZoomThreshold,
                                hasOutOfCropZoneOfInterest = it.layer.hasOutOfCropZoneOfInterest,
                                totalFaceCount = it.layer.totalFaceCount,
                                outsideCropFaceCount = it.layer.outsideCropFaceCount,
                                imageLastModifiedDate = it.layer.imageLastModifiedDate,
                                isUpscaled = it.layer.isUpscaled
                            ),
                            it.position.toDomain()
                        )
                    }

            // Id and position come from the page entity; layers is empty when none of the page's
            // ids matched a stored layer.
            CartItemPageDomainModel(
                designInfoId = designInfoId,
                pageId = cartItemPageInfoEntity.pageId,
                position = cartItemPageInfoEntity.position,
                layers = layerViewRefs
            )
        }

        // previewUri, designId and productPageId are copied straight back; pages are the ones
        // rebuilt above.
        val cartItemDesignInfoDomainModel = CartItemDesignInfoDomainModel(
            id = designInfoId,
            cartItemId = cartItemEntity.itemId,
            previewUri = cartItemDesignInfoEntity.previewUri,
            designId = cartItemDesignInfoEntity.designId,
            productPageId = cartItemDesignInfoEntity.productPageId,
            pages = cartItemPageEntity
        )

        // Inverse of the item entity built in toEntity, with the same renames undone and the
        // rebuilt design info attached.
        return CartItemDomainModel(
            id = cartItemEntity.itemId,
            productId = cartItemEntity.productId,
            productName = cartItemEntity.name,
            isCustomCrop = cartItemEntity.isCustomCrop,
            designInfo = cartItemDesignInfoDomainModel,
            price = cartItemEntity.price,
            currency = cartItemEntity.currency,
            quantity = cartItemEntity.quantity,
            additionToCartTimestamp = cartItemEntity.additionToCartTimestamp,
            minDpi = cartItemEntity.minDpi,
            productSizeInnerBorderMaxEnd = cartItemEntity.productSizeInnerBorderMaxEnd,
            productSizeInnerBorderMaxStart = cartItemEntity.productSizeInnerBorderMaxStart,
            productSizeInnerBorderMinEnd = cartItemEntity.productSizeInnerBorderMinEnd,
            productSizeInnerBorderMinStart = cartItemEntity.productSizeInnerBorderMinStart,
            productSizeMax = cartItemEntity.productSizeMax,
            productSizeMin = cartItemEntity.productSizeMin,
            productSizeOuterBorderMaxEnd = cartItemEntity.productSizeOuterBorderMaxEnd,
            productSizeOuterBorderMaxStart = cartItemEntity.productSizeOuterBorderMaxStart,
            productSizeOuterBorderMinEnd = cartItemEntity.productSizeOuterBorderMinEnd,
            productSizeOuterBorderMinStart = cartItemEntity.productSizeOuterBorderMinStart,
            bleedSize = cartItemEntity.bleedSize,
            isRemovingValidation = cartItemEntity.isRemovingValidation,
            origin = cartItemEntity.cartItemOrigin,
            viewed = cartItemEntity.hasAlreadyBeenViewed,
            fitDone = cartItemEntity.isFirstFitDone,
            outOfCropDetectedByPelteRex = cartItemEntity.outOfCropDetectedByPelteRexAtFirstFit
        )
    }

    /**
     * Used by toEntity for each of the three layer kinds: the domain position's id becomes
     * pageLayerId, and x, y, w, h and additionalHeight are copied unchanged.
     */
    fun CartItemDesignPageLayerPositionDomainModel.toEntity(): CartItemDesignPageLayerPositionEntity =
        CartItemDesignPageLayerPositionEntity(
            pageLayerId = this.id,
            x = this.x,
            y = this.y,
            w = this.w,
            h = this.h,
            additionalHeight = this.additionalHeight
        )

    /**
     * Exact inverse of the function above, so a position keeps all six values through a round
     * trip.
     */
    fun CartItemDesignPageLayerPositionEntity.toDomain(): CartItemDesignPageLayerPositionDomainModel =
        CartItemDesignPageLayerPositionDomainModel(
            id = this.pageLayerId,
            x = this.x,
            y = this.y,
            w = this.w,
            h = this.h,
            additionalHeight = this.additionalHeight
        )
}
