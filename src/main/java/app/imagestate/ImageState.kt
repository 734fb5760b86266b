/*
 * Holds one image's source URI, pixel size, bleed, upscale flag, two transformation lists and a
 * crop rectangle as an immutable value, so each change is made by building a copy.
 */
package app.imagestate

data class ImageState(
    val imageUri: String,
    val width: Int,
    val height: Int,
    val bleedSize: Float,
    val isUpscaled: Boolean,
    val transformations: List<Any?>,
    val noCropTransformations: List<Any?>,
    val cropX1: Float,
    val cropY1: Float,
    val cropX2: Float,
    val cropY2: Float,
) {
    companion object {
        // Replacing the transformations also resets the bleed size
        fun withTransformations(
            imageState: ImageState,
            transformations: List<Any?>,
        ): ImageState = imageState.copy(bleedSize = 0.0f, transformations = transformations)
    }
}
