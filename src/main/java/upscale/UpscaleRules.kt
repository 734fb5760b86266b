package upscale

/**
 * Whether the cart offers the resolution boost for a photo print: the boost is on, the product is
 * among those allowed, the photo has fewer pixels than the print's width needs, and its resolution
 * on the print (pixels per unit of [printWidth], the product's width) is below [minResolution] and
 * within the boost's [minDpi]..[maxDpi] range (the debug menu's upscale min and max).
 */
fun isUpscaleAllowed(
    printWidth: Float,
    targetWidth: Int,
    imageWidth: Int,
    minResolution: Int,
    productCode: String,
    isUpscaleEnabled: Boolean,
    upscaleAllowedProductIds: List<String>,
    minDpi: Int,
    maxDpi: Int,
): Boolean {
    if (!isUpscaleEnabled || productCode !in upscaleAllowedProductIds || printWidth <= 0f) return false
    val dpi = imageWidth / printWidth
    return imageWidth < targetWidth && dpi < minResolution && dpi >= minDpi && dpi <= maxDpi
}
