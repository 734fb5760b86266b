package face

/**
 * Represents data for saliency analysis containing the salient point and confidence information.
 *
 * @property centerX The X coordinate of the salient point
 * @property centerY The Y coordinate of the salient point
 * @property confidence Confidence score of the salient point detection
 */
data class SaliencyData(
    val centerX: Float,
    val centerY: Float,
    val confidence: Float,
) {
    /**
     * Floats are compared by IEEE value, so 0.0 equals -0.0, and distinct instances holding NaN
     * are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SaliencyData

        return centerX == other.centerX &&
            centerY == other.centerY &&
            confidence == other.confidence
    }
}
