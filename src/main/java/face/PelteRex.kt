package face

/**
 * Data class representing smart crop information for an image.
 *
 * @property imageUri URI of the image
 * @property confidence Confidence score for the smart crop prediction
 * @property centerX X-coordinate of the smart crop center
 * @property centerY Y-coordinate of the smart crop center
 * @property faces List of detected faces in the image
 */
data class PelteRex(
    val imageUri: String,
    val centerX: Float,
    val centerY: Float,
    val confidence: Float,
    val faces: List<FaceData>
)
