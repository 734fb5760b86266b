package app.upload.model

/**
 * A photo to upload for a print (UploadManager.buildImageUploadModel): [width] the photo's own, [targetWidth] the
 * width the print needs, [scale] and [minWidth] the print's scale and minimum width in pixels.
 */
data class ImageUploadModel(
    val imageUriString: String,
    val width: Int,
    val targetWidth: Int,
    val origin: String,
    val scale: Float,
    val minWidth: Int,
    val toReUpload: Boolean,
    val isReorder: Boolean,
)

/**
 * A queued upload, as UploadManager fills it from an [ImageUploadModel]: [uriString] holds the photo's width,
 * [orientation] the target width, [croppingXProp] the scale and [croppingYProp] the minimum width.
 */
data class UploadItem(
    val photoId: String,
    val uriString: Int,
    val orientation: Int,
    val orderId: String,
    val croppingXProp: Float,
    val croppingYProp: Int,
    val toReUpload: Boolean,
    val isReorder: Boolean,
)
