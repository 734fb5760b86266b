package app.orders.model

import app.crop.CropRect
import app.ordersource.ImageSource
import sq.CropMode

/**
 * An order of the cart as UploadManager uploads its photos: a designed product ([isLayered]) holds its photos in its
 * pages' [ImageLayer]s; a print holds one main photo ([mainImage]).
 */
data class Order(val productId: String, val origin: String, val content: OrderContent, val mainImage: OrderImage?) {
    fun isReorder(): Boolean = origin == "reorder"

    fun isLayered(): Boolean = mainImage == null

    fun mainImageUri(): String = requireNotNull(mainImage?.uri)

    fun mainImageWidth(): Int = requireNotNull(mainImage?.width)

    fun mainImageHeight(): Int = requireNotNull(mainImage?.height)

    /** A print's crop; all of the photo when it has none. */
    fun mainImageCrop(): OrderCrop = mainImage?.crop ?: OrderCrop(0f, 0f, 1f, 1f)

    fun mainImageCropMode(): CropMode? = mainImage?.cropMode
}

data class OrderContent(val pages: List<OrderPage>)

data class OrderPage(val layers: List<Any>)

data class ImageLayer(val image: OrderImage)

data class OrderImage(val uri: String?, val source: ImageSource, val width: Int?, val height: Int?, val crop: OrderCrop?, val cropMode: CropMode)

/** A crop's edges as ratios of the photo. */
data class OrderCrop(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun toCropRect(): CropRect = CropRect(right - left, bottom - top)
}
