package face

/**
 * Holds smart crop data together with its crop rectangle.
 */
data class PelteRexAndCropRect(
    val pelteRexData: PelteRexData,
    val cropRectangle: CropRectangle
)
