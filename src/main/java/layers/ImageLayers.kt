package layers

import imagefilter.ImageFilter

/** One step of a photo's rendering in the cart preview: a crop, or a colour filter with adjustments. */
sealed interface ImageLayer

/** Crops the image to left, top, right, bottom (image pixels); [rotation] null keeps the image as it is. */
data class CropLayer(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val rotation: Float?,
) : ImageLayer

/** The colour filter and the brightness, contrast and saturation of the asset. */
data class FilterLayer(
    val filter: ImageFilter,
    val brightness: Float,
    val contrast: Float,
    val saturation: Float,
) : ImageLayer
