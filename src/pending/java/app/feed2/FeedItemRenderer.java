package app.feed2;

import app.ui.shop.ShopComposablesKt;
import kotlin.jvm.functions.Function1;
import rx.a0_2;
import y.h2_2;
import y.j0_2;

/**
 * Forwards its ten captured values to ProductItemCard in constructor order, followed by the
 * composer and the flags.
 */
public final class FeedItemRenderer implements hy.m_2 {
    public final String $id;
    public final String $title;
    public final String $subtitle;
    public final u3.g_2 $imageKey;
    public final boolean $hasEditProductSubscription;
    public final String $label;
    public final Function1 $onTap;
    public final Function1 $onLongPress;
    public final j0_2 $backend;
    public final h2_2 $editor;

    public FeedItemRenderer(String str, String str2, String str3, u3.g_2 imageKey, boolean z, String str4, Function1 function1, Function1 function12, j0_2 backend, h2_2 editor, int i) {
        this.$id = str;
        this.$title = str2;
        this.$subtitle = str3;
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
        u1.l_2 composer = (u1.l_2) obj;
        // The flags argument is the constant 1 on every call, not a stored value.
        int changed = u1.q_2.N(1);
        ShopComposablesKt.ProductItemCard(this.$id, this.$title, this.$subtitle, this.$imageKey, this.$hasEditProductSubscription, this.$label, this.$onTap, this.$onLongPress, this.$backend, this.$editor, composer, changed);
        return a0_2.a;
    }
}
