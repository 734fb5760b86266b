package face

import android.graphics.Bitmap

/**
 * Image data together with its original dimensions.
 *
 * @property bitmap The loaded bitmap
 * @property originalWidth Original image width
 * @property originalHeight Original image height
 */
data class ImageData(
    val bitmap: Bitmap,
    val originalWidth: Int,
    val originalHeight: Int,
)
