/*
 * Rotates a bitmap by a fixed angle as an image effect, producing a filtered copy and recycling
 * the source; the angle also forms its cache key and its equality.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import imaging.ImageEffect

data class RotateTransformation(
    private val degrees: Float
) : ImageEffect() {

    /**
     * A Float prints with a decimal, so 90f gives the key "rotate_90.0".
     */
    private val key = "rotate_$degrees"

    override fun getCacheKey(): String = key

    override fun applyTo(bitmap: Bitmap): Bitmap {
        if (degrees == 0f) {
            return bitmap
        }

        val matrix = Matrix().apply { postRotate(degrees) }

        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        ).also {
            // createBitmap may return the source itself, and recycling it then would break the
            // returned bitmap.
            if (it != bitmap) {
                bitmap.recycle()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RotateTransformation) return false
        return degrees == other.degrees
    }
}
