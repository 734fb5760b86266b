/*
 * Moves and scales a crop view's image together over 280 ms, reposting itself to the view each
 * frame and holding the view only weakly. Translation follows a cubic ease-out toward deltaX and
 * deltaY, measured from targetX and targetY. The scale offset comes from
 * ChangedFlagsLambda.interpolate and is applied about the center of the crop rectangle. As in the
 * wrap animation, started makes the first run draw a frame, and finishing clears it and calls
 * onFinished without posting again.
 */
package app.animation;

import java.lang.ref.WeakReference;

import app.cropview.internal.AbstractCropImageView;

import kotlin.jvm.functions.Function0;

import easing.ChangedFlagsLambda;

public final class CropZoomAnimation implements Runnable {
    public boolean started;
    public final float targetX;
    public final float targetY;
    public final float deltaX;
    public final float deltaY;
    public final float startScale;
    public final float scaleDelta;
    public final Function0 onFinished;
    public final WeakReference<AbstractCropImageView> viewRef;
    public final long startTime;

    public CropZoomAnimation(AbstractCropImageView abstractCropImageView, float targetX, float targetY, float deltaX, float deltaY, float startScale, float scaleDelta, Function0 onFinished) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.onFinished = onFinished;
        this.viewRef = new WeakReference<>(abstractCropImageView);
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        AbstractCropImageView abstractCropImageView = (AbstractCropImageView) this.viewRef.get();
        if (abstractCropImageView == null) {
            return;
        }
        float elapsed = (float) Math.min(280L, System.currentTimeMillis() - this.startTime);
        float duration = (float) 280L;
        // Cubic ease-out of the translation over the animation duration.
        float progress = (elapsed / duration) - 1.0f;
        // Example: at 140 ms progress is -0.5 and eased is 0.875, so 87.5% of each delta is
        // reached; at 280 ms eased is exactly 1.
        float eased = (progress * progress * progress) + 1.0f;
        float offsetX = this.deltaX * eased + 0.0f;
        float offsetY = eased * this.deltaY + 0.0f;
        float scaleDelta = this.scaleDelta;
        float scaleOffset = ChangedFlagsLambda.interpolate(elapsed, scaleDelta, duration);
        if (!(elapsed < duration) && this.started) {
            this.started = false;
            this.onFinished.invoke();
            return;
        }
        this.started = true;
        // Each argument is the eased offset minus how far the current center already sits from the
        // target, so the call takes only this frame's remaining step instead of adding the full
        // offset again.
        abstractCropImageView.translateImage(offsetX - (abstractCropImageView.mCurrentImageCenter[0] - this.targetX), offsetY - (abstractCropImageView.mCurrentImageCenter[1] - this.targetY));
        float startScale = this.startScale;
        if (scaleDelta >= 0.0f) {
            abstractCropImageView.zoomBy(startScale + scaleOffset, abstractCropImageView.getRealCropRect().centerX(), abstractCropImageView.getRealCropRect().centerY());
        } else {
            float targetScale = startScale + scaleOffset;
            float centerX = abstractCropImageView.getRealCropRect().centerX();
            float centerY = abstractCropImageView.getRealCropRect().centerY();
            if (targetScale >= abstractCropImageView.getMMinScale()) {
                abstractCropImageView.zoomImage(targetScale / abstractCropImageView.getCurrentScale(), centerX, centerY, false);
            }
        }
        abstractCropImageView.post(this);
    }
}
