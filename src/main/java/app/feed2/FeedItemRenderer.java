/*
 * Holds the values for one product card and draws ProductCardKt.ProductCard from them when invoked
 * with a Composer. The second argument of invoke is not read, and the flags come from q_2.N(1)
 * rather than from the caller.
 */
package app.feed2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import productcard.ProductCardKt;
import rx.a0_2;

/**
 * Forwards its ten captured values to ProductCard in constructor order, followed by the
 * composer and the flags.
 */
public final class FeedItemRenderer implements Function2 {
    public final String $id;
    public final String $title;
    public final String $subtitle;
    public final AnnotatedString $imageKey;
    public final boolean $hasEditProductSubscription;
    public final String $label;
    /**
     * Both callbacks go to ProductCard unchanged, and this class never calls them itself.
     */
    public final Function1 $onTap;
    public final Function1 $onLongPress;
    /**
     * ProductCard receives the animation scope and the shared-transition scope as its ninth and
     * tenth arguments.
     */
    public final AnimatedVisibilityScope $backend;
    public final SharedTransitionScope $editor;

    public FeedItemRenderer(String str, String str2, String str3, AnnotatedString imageKey, boolean z, String str4, Function1 function1, Function1 function12, AnimatedVisibilityScope backend, SharedTransitionScope editor, int i) {
        this.$id = str;
        this.$title = str2;
        this.$subtitle = str3;
        // The AnnotatedString is stored as given, not copied, so a later change to the caller's
        // object is not isolated from the card.
        this.$imageKey = imageKey;
        this.$hasEditProductSubscription = z;
        this.$label = str4;
        this.$onTap = function1;
        this.$onLongPress = function12;
        this.$backend = backend;
        this.$editor = editor;
    }

    /* Composable */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag value is fixed, so whatever change state the caller has never reaches
        // ProductCard.
        int changed = u1.q_2.N(1);
        ProductCardKt.ProductCard(this.$id, this.$title, this.$subtitle, this.$imageKey, this.$hasEditProductSubscription, this.$label, this.$onTap, this.$onLongPress, this.$backend, this.$editor, composer, changed);
        return a0_2.a;
    }
}
