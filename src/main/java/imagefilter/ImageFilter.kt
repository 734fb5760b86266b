package imagefilter

import android.graphics.ColorMatrix

/** A colour filter applied to an asset: the asset's id, the filter's name and its matrix. */
data class ImageFilter(
    val assetId: String,
    val name: String,
    val colorMatrix: ColorMatrix,
)
