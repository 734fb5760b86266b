package crop

import android.graphics.RectF

/**
 * One frame that the crop view draws (the product's crop, the real and visible crop, the grid, a corner border),
 * as a rectangle in the view's coordinates.
 */
data class CropFrame(val rect: RectF)
