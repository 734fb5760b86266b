/*
 * Two-argument function that draws ShopComposablesKt.GradientBackground with the captured modifier
 * and two colors. It takes the Composer from the first argument and does not read the second.
 */
package app.feed2;

import app.ui.shop.ShopComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import rx.a0_2;

public final class FeedHeaderRenderer implements Function2 {
    public final Modifier $modifier;
    public final long $startColor;
    public final long $endColor;

    public FeedHeaderRenderer(Modifier modifier, long j, long j2, int i) {
        this.$modifier = modifier;
        this.$startColor = j;
        this.$endColor = j2;
    }

    /* Composable */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags handed to GradientBackground are the fixed q_2.N(433) result and never depend
        // on either argument.
        int changed = u1.q_2.N(433);
        ShopComposablesKt.GradientBackground(this.$modifier, this.$startColor, this.$endColor, composer, changed);
        return a0_2.a;
    }
}
