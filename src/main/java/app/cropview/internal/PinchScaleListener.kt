/*
 * Turns each pinch step into a zoom of the view around the gesture's focus point, and marks a
 * scale transform as pending.
 */
package app.cropview.internal

import android.view.ScaleGestureDetector
import com.quarera.crop_imageview.cropview.GestureImageView

class PinchScaleListener(@JvmField val view: GestureImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        this.view.zoomImage(
            scaleFactor,
            detector.focusX,
            detector.focusY,
            true,
        )
        // Only a null flag becomes true; a flag that already holds false is left unchanged.
        if (this.view.scaleTransformPending == null) {
            this.view.scaleTransformPending = true
        }
        return true
    }
}
