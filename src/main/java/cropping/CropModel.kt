package cropping

import cropmode.FitMode

/**
 * What the cart's crop preview needs of a photo print: the image and its size, the crop rectangle
 * (left, top, right, bottom in image pixels), the print's target size, its resolution rules and its
 * bleed and safe margins (already swapped for a rotated image). Written from
 * app.log.UiHelpers.buildCartItemModel.
 */
data class CropModel(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val isRotated: Boolean,
    val fitMode: FitMode,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val targetWidth: Int,
    val targetHeight: Int,
    val resolutionScale: Float,
    val minResolution: Int,
    val bleedLeft: Float,
    val bleedRight: Float,
    val bleedTop: Float,
    val bleedBottom: Float,
    val safeLeft: Float,
    val safeRight: Float,
    val safeTop: Float,
    val safeBottom: Float,
)
