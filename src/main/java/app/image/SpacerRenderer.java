/*
 * Replays RippleImageKt.drawHalo with the captured alpha and filled flag. It passes the Composer
 * from invoke, the stored bits with bit 0 set, and a trailing 0.
 */
package app.image;

import kotlin.jvm.functions.Function2;
import rx.a0_2;
import androidx.compose.runtime.Composer;
import u1.q_2;

public final class SpacerRenderer implements Function2 {
    public final float $alpha;
    public final boolean $filled;
    public final int $$changed;

    /**
     * The int parameter sits between alpha and filled, but it is the changed bits, stored in
     * $$changed.
     */
    public SpacerRenderer(float f, int i, boolean z) {
        this.$alpha = f;
        this.$filled = z;
        this.$$changed = i;
    }

    /* Composable */
    @Override
    public final Object invoke(Object composer, Object composerArg) {
        RippleImageKt.drawHalo(this.$alpha, this.$filled, (Composer) composer, q_2.N(this.$$changed | 1), 0);
        return a0_2.a;
    }
}
