package app.cart

/**
 * One layer of a cart item's page: an asset (photo) layer or a text layer. Written from the calls
 * in [CartItemDomainModel].
 */
sealed interface CartItemPageLayerDomainModel {

    /** An asset layer together with its place on the page. */
    data class AssetLayerDomainModelWithPositionDomainModel(
        val asset: CartItemAssetLayerDomainModel,
        val position: CartItemDesignPageLayerPositionDomainModel,
    ) : CartItemPageLayerDomainModel
}

/** A text layer; [content] holds its id and text. */
data class TextLayerDomainModel(
    val content: TextLayerContentDomainModel,
    val position: CartItemDesignPageLayerPositionDomainModel,
) : CartItemPageLayerDomainModel

/** The text of a text layer: [text] as entered, [plainText] without styling. */
data class TextLayerContentDomainModel(
    val id: String,
    val text: String?,
    val plainText: String?,
)

/** One page of a cart item's design, with its layers in order. */
data class CartItemDesignPageDomainModel(
    val pageId: String,
    val layers: List<CartItemPageLayerDomainModel>,
)

/** The crop chosen for an asset layer. */
data class CropAreaDomainModel(
    val cropInfo: CropInfoDomainModel,
)

/** The asset layer's crop info is its [CropAreaDomainModel]. */
typealias CropInfo = CropAreaDomainModel

/** A crop rectangle as fractions of its photo's width and height (the designer's photo frames hold theirs in pixels). */
data class CropInfoDomainModel(
    val top: Float,
    val left: Float,
    val right: Float,
    val bottom: Float,
) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top

    /** This crop's sides over [width] and [height]: a crop in pixels as fractions of a photo of that size. */
    fun per(width: Number, height: Number) =
        CropInfoDomainModel(top / height.toFloat(), left / width.toFloat(), right / width.toFloat(), bottom / height.toFloat())
}

/** The asset's image as the layer stores it, its uri string; throws when the layer has no image. */
val CartItemAssetLayerDomainModel.path: String
    get() = requireNotNull(imageUriString)
