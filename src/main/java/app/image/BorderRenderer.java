/*
 * Restart function for RippleImageKt.drawRipple. It keeps the ten arguments of one call plus that
 * call's changed flags, and on invoke it calls drawRipple again with the Composer taken from the
 * first argument. The second argument is not read.
 */
package app.image;

import app.imagestate.ImageState;
import kotlin.jvm.functions.Function2;
import rx.a0_2;
import androidx.compose.runtime.Composer;
import u1.q_2;

public final class BorderRenderer implements Function2 {
    public final float $expansion;
    public final float $padding;
    public final float $rotation;
    public final float $pulse;
    public final boolean $reverse;
    public final float $border;
    public final ImageState $elevation;
    public final boolean $highContrast;
    public final boolean $outlined;
    public final kotlin.jvm.functions.Function0 $brightness;
    /**
     * Changed bits of the original call. invoke ORs in 1 before passing them through q_2.N, so the
     * replayed call always has bit 0 set whatever value was stored.
     */
    public final int $$changed;

    public BorderRenderer(float f, float f2, float f3, float f4, boolean z, float f5, ImageState rippleElevation, boolean z2, boolean z3, kotlin.jvm.functions.Function0 function0, int i) {
        this.$expansion = f;
        this.$padding = f2;
        this.$rotation = f3;
        this.$pulse = f4;
        this.$reverse = z;
        this.$border = f5;
        this.$elevation = rippleElevation;
        this.$highContrast = z2;
        this.$outlined = z3;
        this.$brightness = function0;
        this.$$changed = i;
    }

    /* Composable */
    @Override
    public final Object invoke(Object composer, Object composerArg) {
        // Arguments follow constructor order, and only the Composer comes from invoke itself.
        RippleImageKt.drawRipple(this.$expansion, this.$padding, this.$rotation, this.$pulse, this.$reverse, this.$border, this.$elevation, this.$highContrast, this.$outlined, this.$brightness, (Composer) composer, q_2.N(this.$$changed | 1));
        return a0_2.a;
    }
}
