/*
 * Handles a double tap by posting an animated zoom toward a capped target scale. Handles a drag by
 * panning the image and marking a scroll transform as pending.
 */
package app.cropview.internal

import android.view.GestureDetector
import android.view.MotionEvent
import app.animation.CropWrapAnimation
import com.quarera.crop_imageview.cropview.GestureImageView

class TapScrollListener(@JvmField val view: GestureImageView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        val doubleTapScale =
this.view.doubleTapTargetScale
        val x = event.x
        val y = event.y
        val currentScale = this.view.currentScale
        val mMaxScale = this.view.mMaxScale
        // The target is capped at mMaxScale. For example, with doubleTapTargetScale 3 and
        // mMaxScale 2.5 the target is 2.5, so from scale 1 the animation gets a delta of 1.5.
        val targetScale = if (doubleTapScale > mMaxScale) mMaxScale else doubleTapScale
        this.view.mZoomInRunnable = CropWrapAnimation(
            this.view,
            currentScale,
            targetScale -
                    currentScale,
            x,
            y,
            ZoomEndCallback(
                this.view,
                1,
            ),
        )
        this.view.post(this.view.mZoomInRunnable)
        return super.onDoubleTap(event)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // GestureDetector reports distance as the previous position minus the current one, so
        // negating it makes the image follow the finger.
        this.view.translateImage(
            -distanceX,
            -distanceY,
        )
        if (this.view.scrollTransformPending == null) {
            this.view.scrollTransformPending = true
        }
        return true
    }
}
