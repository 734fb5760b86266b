package app.enums

import android.graphics.ColorMatrix
import enums.ImageSource

/**
 * A designer page's photo layer state, which app.assetview.AssetLayerView shows and gives back: the photo
 * ([imageSource], its [imageType]), its colour filter and adjustments ([filterParams]), the page's [productSize],
 * [label], [zIndex] and [positionState]. Written from its callers (AssetLayerView, layers.AssetViewLayer); [extra]
 * is the eighth field, which AssetLayerView passes as null and no file reads.
 */
data class FilterLayer(
    val filterParams: FilterParams,
    val productSize: ProductSize?,
    val imageType: ImageType,
    val label: String?,
    val imageSource: ImageSource?,
    val zIndex: Int,
    val positionState: PositionState?,
    val extra: Any?,
)

/** The photo layer's brightness, contrast, saturation and colour filter (id and matrix); null leaves the view's value. */
data class FilterParams(
    val brightness: Float?,
    val contrast: Float?,
    val saturation: Float?,
    val filterId: String?,
    val colorMatrix: ColorMatrix?,
)
