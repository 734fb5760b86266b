package app.enums

import android.graphics.Bitmap

/**
 * A designer page's fixed image (a frame or decoration): its [bitmap], loaded from [url], drawn by
 * app.assetview.StateImageView. Written from its callers (StateImageView, app/layers/LayerFlowMerger).
 */
data class ImageLayer(
    val name: String,
    val bitmap: Bitmap?,
    val url: String?,
    val zIndex: Int,
    val scaleFactor: Float,
    val position: PositionState?,
)
