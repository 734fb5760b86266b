/*
 * Crop view snapshot: the crop frame, the current image rectangle and its scale.
 */
package ui.crop

import android.graphics.RectF

data class ImageState(
    var realCropFrame: RectF,
    var mCurrentImageRect: RectF,
    var mCurrentScale: Float
)
