package face

/**
 * Class containing face and saliency detection results for an image.
 *
 * @property centerX The X coordinate of the center for crop.
 * @property centerY The Y coordinate of the center for crop.
 * @property imageWidth The width of the image.
 * @property imageHeight The height of the image.
 * @property confidence The confidence level of the detection.
 * @property productPrintableWidth The printable width of the product.
 * @property productPrintableHeight The printable height of the product.
 * @property faces A list of detected faces in the image.
 * @property warningPaddedFaces A list of padded faces flagged with a warning.
 * @property paddedBBox The padded bounding box.
 * @property rawBBox The raw bounding box, without padding.
 */
data class PelteRexData(
    val centerX: Float,
    val centerY: Float,
    val imageWidth: Int,
    val imageHeight: Int,
    val confidence: Float,
    val productPrintableWidth: Float,
    val productPrintableHeight: Float,
    val faces: List<FaceData>,
    val warningPaddedFaces: List<FaceData>,
    val paddedBBox: FaceData?,
    val rawBBox: FaceData?
)
