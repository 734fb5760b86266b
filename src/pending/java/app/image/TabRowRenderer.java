package app.image;

import hy.m_2;
import i2.s;
import java.util.List;
import rx.a0_2;
import u1.l_2;
import u1.q_2;

public final class TabRowRenderer implements m_2 {
    public final boolean $visualTransformation;
    public final int $weight;
    public final List $tabs;
    public final float $height;
    public final hy.a_2 $ring;
    public final s $step;
    public final int $$changed;

    /**
     * Arguments map one to one onto fields: the boolean to $visualTransformation, the int to
     * $weight and the s modifier to $step.
     */
    public TabRowRenderer(boolean z, int i, List list, float f, hy.a_2 function0, s modifier, int i2) {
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
        // Values go out in constructor order, and the stored flags get bit 0 set before the call.
        RippleImageKt.drawBoostSteps(this.$visualTransformation, this.$weight, this.$tabs, this.$height, this.$ring, this.$step, (l_2) composer, q_2.N(this.$$changed | 1));
        return a0_2.a;
    }
}
