/*
 * Handler for the upscaling comparison: variant 0 accepts the upscaled image, 1 cancels upscaling,
 * and any other value keeps the original. The accept and keep branches send a detailed event only
 * when the effect state is a ComparingState, then send a singleton event in every case. The
 * three-argument constructor sets variant to 1.
 */
package app.gardevia.ui;

import com.quarera.pelredor.features.gardevia.GardeViaEvent$CancelUpscaling;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$KeepOriginal;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$UseUpscaled;

import kotlin.jvm.functions.Function1;

import app.cropper.ComparingState;
import app.cropper.EditorCommandBase;
import app.cropper.ItemState;
import app.cropper.UpscalingEvent;

import effects.ImageEffectState;

public final class UpscaleAction implements hy.a_2 {
    public final int variant;
    public final ImageEffectState state;
    public final Function1 onEvent;
    public final ItemState item;

    public UpscaleAction(ImageEffectState state, Function1 onEvent, ItemState item, int variant) {
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ImageEffectState state = this.state;
                    ComparingState comparing;
                    // Any other state gives null, so only UpscalingEvent is sent.
                    if (state instanceof ComparingState) {
                        comparing = (ComparingState) state;
                    } else {
                        comparing = null;
                    }
                    Function1 onEvent = this.onEvent;
                    if (comparing != null) {
                        ItemState item;
                        // The event carries the item id and image id, field a of the original and
                        // upscaled entries, the milliseconds elapsed since comparing.startTime,
                        // and the comparison source. Example: a startTime of 1000 and a current
                        // time of 4500 give 3500.
                        onEvent.invoke(new GardeViaEvent$UseUpscaled((item = this.item).id, item.imageId,
                                comparing.original.a, comparing.upscaled.a,
                                System.currentTimeMillis() - comparing.startTime, comparing.source));
                    }
                    // Sent on every call of this variant, after the optional UseUpscaled event.
                    onEvent.invoke(UpscalingEvent.INSTANCE);
                    break;
                }
            case 1:
                {
                    // This is the only branch that reads state.getStartTime(), and it does not
                    // require a ComparingState. The elapsed time is computed the same way as in
                    // the other branches.
                    GardeViaEvent$CancelUpscaling cancelUpscaling = new GardeViaEvent$CancelUpscaling(this.item.id,
                            System.currentTimeMillis() - state.getStartTime());
                    onEvent.invoke(cancelUpscaling);
                    break;
                }
            default:
                {
                    ImageEffectState state = this.state;
                    ComparingState comparing;
                    if (state instanceof ComparingState) {
                        comparing = (ComparingState) state;
                    } else {
                        comparing = null;
                    }
                    Function1 onEvent = this.onEvent;
                    if (comparing != null) {
                        ItemState item;
                        // Same fields as UseUpscaled, in the same order, but sent as KeepOriginal.
                        onEvent.invoke(new GardeViaEvent$KeepOriginal((item = this.item).id, item.imageId,
                                comparing.original.a, comparing.upscaled.a,
                                System.currentTimeMillis() - comparing.startTime, comparing.source));
                    }
                    // This branch ends with EditorCommandBase, where the accept branch sends
                    // UpscalingEvent.
                    onEvent.invoke(EditorCommandBase.INSTANCE);
                    break;
                }
        }
        return rx.a0_2.a;
    }

    /**
     * The argument order differs from the main constructor, and no variant argument is taken.
     */
    public UpscaleAction(Function1 onEvent, ItemState item, ImageEffectState state) {
        variant = 1;
        this.onEvent = onEvent;
        this.item = item;
        this.state = state;
    }
}
