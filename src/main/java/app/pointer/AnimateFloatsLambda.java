/*
 * Each invoke maps one fraction onto three start/end pairs by linear interpolation, writes the
 * results into the three float states and returns Unit. The pairs are (f$0, f$1) for $variant,
 * (f$2, f$3) for $width and (f$4, f$5) for $wrap.
 */
package app.pointer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableFloatState;


/**
 * Frame callback that moves three animatable floats along captured start/end pairs by the current
 * fraction. The holders must be MutableFloatState instances or the casts throw.
 */
public final class AnimateFloatsLambda implements Function2 {
    /**
     * Stored, but it selects no different behaviour: both switch branches run the same
     * interpolation.
     */
    public final /* synthetic */ int $switch_field;
    public final /* synthetic */ MutableFloatState $variant;
    public final /* synthetic */ MutableFloatState $width;
    public final /* synthetic */ MutableFloatState $wrap;
    /**
     * Start of the first pair, with f$1 as its end; a fraction of 0 yields the start and 1 yields
     * the end.
     */
    public final /* synthetic */ float f$0;
    public final /* synthetic */ float f$1;
    public final /* synthetic */ float f$2;
    public final /* synthetic */ float f$3;
    public final /* synthetic */ float f$4;
    public final /* synthetic */ float f$5;

    public AnimateFloatsLambda(float f, float f2, float f3, float f4, float f5, float f6, MutableFloatState animatedFloatHolder, MutableFloatState animatedFloatHolder2, MutableFloatState animatedFloatHolder3, int i) {
        this.$switch_field = i;
        this.f$0 = f;
        this.f$1 = f2;
        this.f$2 = f3;
        this.f$3 = f4;
        this.f$4 = f5;
        this.f$5 = f6;
        this.$variant = animatedFloatHolder;
        this.$width = animatedFloatHolder2;
        this.$wrap = animatedFloatHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switch_field;
        // The first argument is the fraction; values outside 0..1 extrapolate past the ends
        // instead of being clamped.
        float floatValue = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        switch (i) {
            case 0:
                // Computed as start + (end - start) * fraction; with f$0 = 0, f$1 = 10 and
                // fraction 0.25 this gives 2.5.
                float lerp = (this.f$1 - this.f$0) * floatValue + this.f$0;
                float lerp2 = (this.f$3 - this.f$2) * floatValue + this.f$2;
                ((MutableFloatState) this.$variant).setFloatValue(lerp);
                ((MutableFloatState) this.$width).setFloatValue(lerp2);
                ((MutableFloatState) this.$wrap).setFloatValue((this.f$5 - this.f$4) * floatValue + this.f$4);
                break;
            default:
                float lerp3 = (this.f$1 - this.f$0) * floatValue + this.f$0;
                float lerp4 = (this.f$3 - this.f$2) * floatValue + this.f$2;
                ((MutableFloatState) this.$variant).setFloatValue(lerp3);
                ((MutableFloatState) this.$width).setFloatValue(lerp4);
                ((MutableFloatState) this.$wrap).setFloatValue((this.f$5 - this.f$4) * floatValue + this.f$4);
                break;
        }
        // The caller gets only Unit back; the effect of the call is the three state writes.
        return Unit.INSTANCE;
    }
}
