/*
 * Animates a crop view's scale over a fixed 280 ms by reposting itself to the view each frame, and
 * holds the view only through a weak reference, so the animation never keeps the view alive. Each
 * run measures the time since construction and asks ChangedFlagsLambda.interpolate for a scale
 * offset. It then zooms about a fixed center. Once the time is up, it wraps the image to the crop
 * bounds and calls onFinished, without posting again.
 */
package app.animation;

import java.lang.ref.WeakReference;

import app.cropview.internal.AbstractCropImageView;

import kotlin.jvm.functions.Function0;

import easing.ChangedFlagsLambda;

public final class CropWrapAnimation implements Runnable {
    /**
     * Set after the first frame, so a run that starts late still draws one frame before it
     * finishes; it is cleared again on finish.
     */
    public boolean started;
    public final float startScale;
    public final float scaleDelta;
    public final float centerX;
    public final float centerY;
    public final Function0 onFinished;
    public final WeakReference<AbstractCropImageView> viewRef;
    public final long startTime;

    public CropWrapAnimation(AbstractCropImageView abstractCropImageView, float startScale, float scaleDelta, float centerX, float centerY, Function0 onFinished) {
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.centerX = centerX;
        this.centerY = centerY;
        this.onFinished = onFinished;
        this.viewRef = new WeakReference<>(abstractCropImageView);
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        AbstractCropImageView abstractCropImageView = (AbstractCropImageView) this.viewRef.get();
        // If the view has been collected, nothing is posted and onFinished is never called.
        if (abstractCropImageView != null) {
            float elapsed = (float) Math.min(280L, System.currentTimeMillis() - this.startTime);
            float duration = (float) 280L;
            float scaleOffset = ChangedFlagsLambda.interpolate(elapsed, this.scaleDelta, duration);
            if (!(elapsed < duration) && this.started) {
                abstractCropImageView.setImageToWrapCropBounds(true);
                this.started = false;
                this.onFinished.invoke();
                return;
            }
            abstractCropImageView.zoomBy(this.startScale + scaleOffset, this.centerX, this.centerY);
            this.started = true;
            abstractCropImageView.post(this);
        }
    }
}
