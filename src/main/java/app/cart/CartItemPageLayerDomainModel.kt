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

/** A crop rectangle in image pixels. */
data class CropInfoDomainModel(
    val top: Float,
    val left: Float,
    val right: Float,
    val bottom: Float,
) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
}

/** The asset's image as the layer stores it, its uri string; throws when the layer has no image. */
val CartItemAssetLayerDomainModel.path: String
    get() = requireNotNull(imageUriString)
