/*
 * Replays RippleImageKt.drawBoostSteps with six captured arguments in constructor order. It takes
 * the Composer from invoke's first argument and does not read the second.
 */
package app.image;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import java.util.List;
import rx.a0_2;
import androidx.compose.runtime.Composer;
import u1.q_2;

public final class TabRowRenderer implements Function2 {
    public final boolean $visualTransformation;
    public final int $weight;
    /**
     * Stored as the caller's list reference, not copied.
     */
    public final List $tabs;
    public final float $height;
    public final kotlin.jvm.functions.Function0 $ring;
    public final Modifier $step;
    /**
     * Changed bits of the first call. OR-ing 1 in invoke sets bit 0, so a stored 0 reaches q_2.N
     * as 1.
     */
    public final int $$changed;

    public TabRowRenderer(boolean z, int i, List list, float f, kotlin.jvm.functions.Function0 function0, Modifier modifier, int i2) {
        this.$visualTransformation = z;
        this.$weight = i;
        this.$tabs = list;
        this.$height = f;
        this.$ring = function0;
        this.$step = modifier;
        this.$$changed = i2;
    }

    /* Composable */
    @Override
    public final Object invoke(Object composer, Object composerArg) {
        RippleImageKt.drawBoostSteps(this.$visualTransformation, this.$weight, this.$tabs, this.$height, this.$ring, this.$step, (Composer) composer, q_2.N(this.$$changed | 1));
        return a0_2.a;
    }
}
