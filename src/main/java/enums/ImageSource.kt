package enums

import app.enums.CropInfoState

/**
 * The photo of a designer's photo layer (app.enums.FilterLayer): its uri, size in pixels (null when unknown) and crop.
 * Written from its caller, app.assetview.AssetLayerView.
 */
data class ImageSource(
    val imageUri: String,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val cropInfo: CropInfoState?,
)
