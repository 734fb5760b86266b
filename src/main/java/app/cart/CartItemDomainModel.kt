/*
 * Holds one cart entry (its design, product size bounds, bleed and pricing) and reads most facts
 * from the first layer of the first page when that layer is an
 * AssetLayerDomainModelWithPositionDomainModel. Many getters return false, null or an empty string
 * early when hasProductId is true, that is, when designInfo.designId is set. Getters that use
 * first() with a hard cast throw on empty pages or layers or on a non-asset first layer, while
 * those using firstOrNull and safe casts fall back instead. getCropHeight and isFitted build on
 * the pixel getters, which throw when imageWidth or imageHeight is null.
 */
package app.cart

import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.crop.CropMode
import app.enums.ImageType
import app.text.TextEntry
import app.ui.shop.roundToDecimals

/**
 * price, currency, quantity and inRemoveValidation are var, and data class equals and hashCode
 * include them, so mutating an instance changes whether it equals earlier copies.
 */
data class CartItemDomainModel(
    val itemId: String,
    val designInfo: CartItemDesignInfoDomainModel,
    val productId: String,
    val productSizeMin: Float,
    val productSizeMax: Float,
    val productSizeOuterBorderMinStart: Double,
    val productSizeOuterBorderMinEnd: Double,
    val productSizeOuterBorderMaxStart: Double,
    val productSizeOuterBorderMaxEnd: Double,
    val productSizeInnerBorderMinStart: Double,
    val productSizeInnerBorderMinEnd: Double,
    val productSizeInnerBorderMaxStart: Double,
    val productSizeInnerBorderMaxEnd: Double,
    val productName: String,
    val isCustomCrop: Boolean,
    var price: Double,
    var currency: String,
    var quantity: Int,
    val additionToCartTimestamp: Long,
    val bleedSize: Double,
    val minDpi: Int,
    var inRemoveValidation: Boolean,
    val origin: String,
    val viewed: Boolean,
    val fitDone: Boolean,
    val outOfCropDetectedByPelteRex: Boolean,
) {
    /**
     * Compares aspect ratios by cross-multiplying, so no division happens even when a dimension is
     * zero.
     */
    fun getCropHeight(): Float {
        val area = getCropArea().cropInfo
        val heightPx = getAssetHeightPx()
        val widthPx = getAssetWidthPx()
        // The asset is wider when its aspect ratio exceeds the crop area's
        val isAssetWider = area.width * heightPx < area.height * widthPx
        // The result is twice the bleed plus the chosen size and both outer borders, minus both
        // inner borders. For example, bleed 0.5, min 10, outer 1 and 1, and inner 0.5 and 0.5 give
        // 1 + 12 - 1 = 12.
        return if (isAssetWider) {
            (bleedSize.toFloat() * DOUBLE_FACTOR) + (productSizeMin + productSizeOuterBorderMinStart.toFloat() + productSizeOuterBorderMinEnd.toFloat()) -
                productSizeInnerBorderMinStart.toFloat() - productSizeInnerBorderMinEnd.toFloat()
        } else {
            (bleedSize.toFloat() * DOUBLE_FACTOR) + (productSizeMax + productSizeOuterBorderMaxStart.toFloat() + productSizeOuterBorderMaxEnd.toFloat()) -
                productSizeInnerBorderMaxStart.toFloat() - productSizeInnerBorderMaxEnd.toFloat()
        }
    }

    /**
     * This is true only for items without a designId whose height/width ratio, after
     * roundToDecimals to 1 place, lies between 0.9 and 1.1. For example, 1000 x 1000 px gives 1.0.
     * A zero dimension gives false rather than dividing by zero.
     */
    fun isFitted(): Boolean {
        if (hasProductId()) return false
        var result = false
        val heightPx = getAssetHeightPx()
        val widthPx = getAssetWidthPx()
        if (heightPx != 0 && widthPx != 0) {
            val aspectRatio = roundToDecimals(heightPx.toFloat() / widthPx, 1)
            result = aspectRatio >= 0.9 && aspectRatio <= 1.1
        }
        return result
    }

    /**
     * Returns the first asset layer's isUpscaled flag, or false when pages or layers are empty or
     * the first layer is not an asset layer.
     */
    fun isMirrored(): Boolean = designInfo.pages.firstOrNull()?.layers?.firstOrNull()
        .let { layer ->
            if (layer != null) {
                (layer as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.isUpscaled ?: false
            } else {
                false
            }
        }

    /**
     * This is true only when the first layer is an asset layer with a non-null imageUriString; an
     * empty string still counts.
     */
    fun hasImage(): Boolean = designInfo.pages.firstOrNull()?.layers?.firstOrNull()
        .let { layer ->
            if (layer != null) {
                (layer as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.imageUriString
            } else {
                null
            }
        } != null

    /**
     * Checks text layers on every page, not only the first, and requires an exact plainText match.
     */
    fun containsText(text: String): Boolean = designInfo.pages.any {
        it.layers.filterIsInstance<TextLayerDomainModel>().any { layer ->
            layer.content.plainText == text
        }
    }

    /**
     * Returns outsideCropFaceCount. It is null for designed items or a non-asset first layer, but
     * it throws when the first page or layer is missing.
     */
    fun getDpi(): Int? {
        if (hasProductId()) return null

        return (designInfo.pages.first().layers.first() as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.outsideCropFaceCount
    }

    /**
     * Returns the asset's isLowQuality flag; null is treated as false.
     */
    fun isCropped(): Boolean {
        if (hasProductId()) return false

        return (designInfo.pages.first().layers.first() as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.isLowQuality ?: false
    }

    fun isLocked(): Boolean {
        if (hasProductId()) return false

        // The == true comparison maps a null hasUserExceededZoomThreshold to false.
        return (designInfo.pages.first().layers.first() as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.hasUserExceededZoomThreshold == true
    }

    /**
     * Returns hasOutOfCropZoneOfInterest as is, so null may mean a designed item, a non-asset
     * layer or an unset value.
     */
    fun getLocked(): Boolean? {
        if (hasProductId()) return null

        return (designInfo.pages.first().layers.first() as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.hasOutOfCropZoneOfInterest
    }

    /**
     * Returns the first asset layer's cropMode, and null whenever any step along the way is
     * missing.
     */
    fun getPreviewImage(): CropMode? = designInfo.pages.firstOrNull().let { page ->
        page?.layers?.firstOrNull().let { layer ->
            if (layer != null) {
                (layer as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.cropMode
            } else {
                null
            }
        }
    }

    /**
     * Returns the asset's saturation, and the hard cast throws ClassCastException if the first
     * layer is not an asset layer.
     */
    fun getRotation(): Float = (designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.saturation

    /**
     * The trailing ?: 0L also covers a non-asset first layer and a null imageLastModifiedDate.
     */
    fun getTimestamp(): Long = designInfo.pages.firstOrNull().let { page ->
        page?.layers?.firstOrNull().let { layer ->
            if (layer != null) {
                (layer as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.imageLastModifiedDate
            } else {
                0L
            }
        }
    } ?: 0L

    fun getAssetPath(): String = (designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.path

    fun hasProductId(): Boolean = designInfo.designId != null
    fun getAssetWidth(): Float = (designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.brightness
    fun getAssetHeight(): Float = (designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.contrast
    /**
     * requireNotNull throws IllegalArgumentException on a null width, and toInt truncates any
     * fraction.
     */
    fun getAssetWidthPx(): Int = requireNotNull((designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.imageWidth).toInt()
    fun getAssetHeightPx(): Int = requireNotNull((designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.imageHeight).toInt()
    fun getCropArea(): CropAreaDomainModel = requireNotNull((designInfo.pages.first().layers.first() as AssetLayerDomainModelWithPositionDomainModel).asset.cropInfo)

    /**
     * Gathers URIs page by page and then flattens them, keeping page then layer order. Null or
     * empty URIs are dropped, and ignoreRemoteImages keeps only LOCAL_IMAGE assets.
     */
    fun getImageUrls(ignoreRemoteImages: Boolean): List<String> = mutableListOf<MutableList<String>>().apply {
        designInfo.pages.forEach { page ->
            val layers = page.layers.filterIsInstance<AssetLayerDomainModelWithPositionDomainModel>().filter {
                if (ignoreRemoteImages) {
                    it.asset.imageType == ImageType.LOCAL_IMAGE && !it.asset.imageUriString.isNullOrEmpty()
                } else {
                    !it.asset.imageUriString.isNullOrEmpty()
                }
            }
            add(layers.mapNotNull { it.asset.imageUriString }.toMutableList())
        }
    }.flatten()

    /**
     * Uses the first asset layer on the first page, which need not be the first layer.
     * firstNotNullOf throws if there is none, and requireNotNull throws on no pages or a null URI.
     */
    fun getImageUrl(): String {
        if (hasProductId()) return ""

        return requireNotNull(designInfo.pages.firstOrNull().let { page ->
            page?.let {
                it.layers.firstNotNullOf { layer -> layer as? AssetLayerDomainModelWithPositionDomainModel }.asset.imageUriString
            }
        })
    }

    /**
     * Returns the asset's totalFaceCount, and null for designed items or a non-asset first layer.
     */
    fun getBleedPx(): Int? {
        if (hasProductId()) return null

        return (designInfo.pages.first().layers.first() as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.totalFaceCount
    }

    companion object {
        /**
         * getCropHeight multiplies the bleed by this value.
         */
        private const val DOUBLE_FACTOR = 2
    }

    /**
     * Creates one TextEntry per text layer with non-empty text, tagged with its page id and
     * content id, in page order. Layers with null or empty text are skipped, so the requireNotNull
     * inside cannot fail.
     */
    fun getTexts(): List<TextEntry> = mutableListOf<MutableList<TextEntry>>().apply {
        designInfo.pages.forEach {
            val layers = it.layers.filterIsInstance<TextLayerDomainModel>()
            add(layers.map { layer ->
                if (!layer.content.text.isNullOrEmpty()) {
                    TextEntry(
                        text = requireNotNull(layer.content.text),
                        pageId = it.pageId,
                        layerId = layer.content.id
                    )
                } else {
                    null
                }
            }.filterNotNull().toMutableList())
        }
    }.flatten()
}
