package preview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import cropping.CropMode

/**
 * The photo of a filter preview as `app.ui.common.FilterPreview` reads it: its crop mode, its placement in the frame
 * (offset, scale, rotation, frame size; FILL only) and the preview's size in pixels.
 */
data class PreviewItemInfo(
    val cropMode: CropMode,
    val offset: Offset,
    val scale: Float,
    val rotation: Float,
    val frameSize: Size,
    val fixedWidth: Int,
    val fixedHeight: Int,
)
