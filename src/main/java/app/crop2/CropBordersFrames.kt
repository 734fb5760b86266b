/*
 * Groups the four corner border frames, one per corner.
 */
package app.crop2

import crop.CropFrame

data class CropBordersFrames(
        val topLeftBorderFrame: CropFrame,
        val topRightBorderFrame: CropFrame,
        val bottomLeftBorderFrame: CropFrame,
        val bottomRightBorderFrame: CropFrame,
)
