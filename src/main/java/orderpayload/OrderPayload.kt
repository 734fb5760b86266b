package orderpayload

/** The order that PlaceOrderUseCase prepares from the cart (its customer, items and their pages' layers). */
data class OrderPayload(
    val orderId: String,
    val email: String,
    val info: CustomerInfo,
    val items: List<OrderItemPayload>,
    val couponCode: String?,
    val stickerPrice: Double?,
)

data class CustomerInfo(val deliveryType: String, val firstName: String, val lastName: String, val phoneNumber: String)

/** An item: its product, SKU, name and quantity, and one [LayerPayload] per page. */
data class OrderItemPayload(
    val productCode: String,
    val sku: String,
    val name: String,
    val quantity: String,
    val layers: List<LayerPayload>,
)

/** A page's contents, bottom first, and the page's id. */
data class LayerPayload(val contents: List<LayerContentPayload>, val id: String)

/** One content of a page: a photo ("asset", with [url], [crop] and [style]), a text or an image. */
data class LayerContentPayload(
    val type: String,
    val frame: FramePayload,
    val fontName: String?,
    val text: String?,
    val imageUri: String?,
    val url: String?,
    val crop: CropPayload?,
    val font: FontPayload?,
    val fontSize: Double?,
    val alignment: AlignmentPayload?,
    val style: AssetStylePayload?,
    val textFrame: FramePayload?,
)

data class FramePayload(val x: Float, val y: Float, val width: Float, val height: Float)

data class CropPayload(val left: Float, val top: Float, val right: Float, val bottom: Float, val fit: String)

data class AssetStylePayload(val scale: Float, val rotation: Float, val opacity: Float, val mask: MaskPayload?)

data class MaskPayload(val url: String)

data class FontPayload(val url: String?, val style: String?, val lineHeight: Float?, val color: ColorPayload)

data class ColorPayload(val red: Int, val green: Int, val blue: Int, val alpha: Float)

data class AlignmentPayload(val value: String)

/** Tells the backend that the order is complete. */
data class OrderConfirmationRequest(val orderId: String)
