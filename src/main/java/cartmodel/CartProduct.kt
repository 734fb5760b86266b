package cartmodel

/** A cart item's design as PlaceOrderUseCase reads it: its pages ([layers]), each holding its contents. */
data class CartProduct(val sku: String, val name: String, val thumbnailUrl: String?, val layers: List<ProductLayer>)

/** A page of the design: its id and its contents. */
data class ProductLayer(val id: String, val contents: List<LayerContent>)

sealed interface LayerContent {
    val zIndex: Int
    val frame: ContentFrame
}

/** Where a content sits on its page; [padding] is the text frame's extra height. */
data class ContentFrame(val x: Float, val y: Float, val width: Float, val height: Float, val padding: Float = 0f)

data class AssetContent(override val zIndex: Int, override val frame: ContentFrame, val asset: PhotoAsset) : LayerContent

/** A photo on the page: its local address, crop (fractions of the photo), fit and style. */
data class PhotoAsset(
    val imageUri: String?,
    val crop: Crop?,
    val fit: Fit,
    val scale: Float,
    val rotation: Float,
    val opacity: Float,
    val maskUrl: String,
)

data class Crop(val left: Float, val top: Float, val right: Float, val bottom: Float)

data class Fit(val value: String)

data class TextContent(override val zIndex: Int, override val frame: ContentFrame, val text: TextInfo) : LayerContent

/** A text, plain ("text") or rendered from a text asset ("textAsset", named by [assetId], [assetVariant], [assetName]). */
data class TextInfo(
    val type: String,
    val content: String?,
    val fontName: String?,
    val fontUrl: String?,
    val fontStyle: String?,
    val fontSize: Float,
    val lineHeight: Float?,
    val color: TextColor,
    val alignment: Fit,
    val assetId: String?,
    val assetVariant: String?,
    val assetName: String?,
)

data class TextColor(val red: Int, val green: Int, val blue: Int, val alpha: Float)

data class ImageContent(override val zIndex: Int, override val frame: ContentFrame, val image: Image) : LayerContent

data class Image(val uri: String)

/** A text asset that an item's text layer names. */
data class TextAsset(val id: String, val variant: String?, val name: String?)
