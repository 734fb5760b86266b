/*
 * Replays RippleImageKt.loadImage with nine captured arguments in constructor order and the
 * Composer from invoke's first argument. The second argument is not read.
 */
package app.image;

import kotlin.jvm.functions.Function2;
import java.util.List;
import rx.a0_2;
import androidx.compose.runtime.Composer;
import u1.q_2;

public final class ChipRenderer implements Function2 {
    public final String $text;
    public final int $value;
    public final int $tint;
    public final float $elevation;
    public final boolean $outlined;
    public final List $swatches;
    public final boolean $filled;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $shape;
    /**
     * Changed bits of the original call. Bit 0 is forced on by OR-ing 1 before q_2.N, so for
     * example a stored 6 becomes 7.
     */
    public final int $$changed;

    /**
     * The swatch list is stored as the same reference it arrived as, not copied.
     */
    public ChipRenderer(String str, int i, int i2, float f, boolean z, List list, boolean z2, boolean z3, kotlin.jvm.functions.Function0 function0, int i3) {
        this.$text = str;
        this.$value = i;
        this.$tint = i2;
        this.$elevation = f;
        this.$outlined = z;
        this.$swatches = list;
        this.$filled = z2;
        this.$enabled = z3;
        this.$shape = function0;
        this.$$changed = i3;
    }

    /* Composable */
    @Override
    public final Object invoke(Object composer, Object composerArg) {
        RippleImageKt.loadImage(this.$text, this.$value, this.$tint, this.$elevation, this.$outlined, this.$swatches, this.$filled, this.$enabled, this.$shape, (Composer) composer, q_2.N(this.$$changed | 1));
        return a0_2.a;
    }
}
