package app.feed2;

import app.ui.shop.ShopComposablesKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import rx.a0_2;

/**
 * Item content for a lazy list of FeedProduct. The variant changes only the group key and the tag
 * handed to FeedProductClick.
 */
public final class FeedRowRenderer implements hy.o {
    public final int variant;
    public final List $sizes;
    public final hy.m_2 $tag;
    public final String $viewModel;

    /**
     * The last argument is the variant, 0 or anything else, not a flags value.
     */
    public FeedRowRenderer(List list, hy.m_2 m2, String str, int i) {
        this.variant = i;
        this.$sizes = list;
        this.$tag = m2;
        this.$viewModel = str;
    }

    /* Composable */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                l0.d_2 itemScope = (l0.d_2) obj;
                int index = ((Number) obj2).intValue();
                u1.l_2 composer = (u1.l_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                // When the caller left bits 1 and 2 clear, they are filled from g(itemScope): 4 if
                // true, 2 if false. Otherwise the caller's bits are kept.
                if ((changedFlags & 6) == 0) {
                    dirty = (((u1.p_2) composer).g(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                // Bits 4 and 5 are filled the same way from e(index): 32 if true, 16 if false.
                if ((changedFlags & 0x30) == 0) {
                    dirty |= ((u1.p_2) composer).e(index) ? 32 : 16;
                }
                // Skip the item when neither the scope nor the index changed
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                u1.p_2 composerImpl = (u1.p_2) composer;
                if (composerImpl.T(forceFlag, shouldRender)) {
                    // index must lie within $sizes and the element must be a FeedProduct, or get
                    // or the cast throws.
                    FeedProduct product = (FeedProduct) this.$sizes.get(index);
                    composerImpl.c0(1661295952);
                    hy.m_2 tag = this.$tag;
                    boolean tagChanged = composerImpl.g(tag);
                    String viewModel = this.$viewModel;
                    boolean invalid = tagChanged | composerImpl.g(viewModel) | composerImpl.g(product);
                    Object onClick = composerImpl.Q();
                    // A new FeedProductClick is built only when a g check returned true or Q
                    // returned u1.k_2.a. Otherwise the stored handler is reused.
                    if (invalid || onClick == u1.k_2.a) {
                        onClick = new FeedProductClick(tag, viewModel, product, 0);
                        composerImpl.n0(onClick);
                    }
                    ShopComposablesKt.ProductTile(product, (Function1) onClick, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return a0_2.a;
            }
            // Same as variant 0 except for the group key and the FeedProductClick tag 1.
            default: {
                l0.d_2 itemScope = (l0.d_2) obj;
                int index = ((Number) obj2).intValue();
                u1.l_2 composer = (u1.l_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (((u1.p_2) composer).g(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= ((u1.p_2) composer).e(index) ? 32 : 16;
                }
                // Skip the item when neither the scope nor the index changed
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                u1.p_2 composerImpl = (u1.p_2) composer;
                if (composerImpl.T(forceFlag, shouldRender)) {
                    FeedProduct product = (FeedProduct) this.$sizes.get(index);
                    composerImpl.c0(2071698290);
                    hy.m_2 tag = this.$tag;
                    boolean tagChanged = composerImpl.g(tag);
                    String viewModel = this.$viewModel;
                    boolean invalid = tagChanged | composerImpl.g(viewModel) | composerImpl.g(product);
                    Object onClick = composerImpl.Q();
                    if (invalid || onClick == u1.k_2.a) {
                        onClick = new FeedProductClick(tag, viewModel, product, 1);
                        composerImpl.n0(onClick);
                    }
                    ShopComposablesKt.ProductTile(product, (Function1) onClick, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return a0_2.a;
            }
        }
    }
}
