package app.feed2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.ui.shop.ShopComposablesKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import rx.a0_2;

/**
 * Item content for a lazy list of CustomizableProductCategory. The variant changes only the group key and the tag
 * handed to ProductClickHandler.
 */
public final class FeedRowRenderer implements Function4 {
    public final int variant;
    public final List $sizes;
    public final Function2 $tag;
    public final String $viewModel;

    /**
     * The last argument is the variant, 0 or anything else, not a flags value.
     */
    public FeedRowRenderer(List list, Function2 m2, String str, int i) {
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
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                // When the caller left bits 1 and 2 clear, they are filled from changed(itemScope): 4 if
                // true, 2 if false. Otherwise the caller's bits are kept.
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                // Bits 4 and 5 are filled the same way from changed(index): 32 if true, 16 if false.
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skip the item when neither the scope nor the index changed
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                    // index must lie within $sizes and the element must be a CustomizableProductCategory, or get
                    // or the cast throws.
                    CustomizableProductCategory product = (CustomizableProductCategory) this.$sizes.get(index);
                    composerImpl.startReplaceGroup(1661295952);
                    Function2 tag = this.$tag;
                    boolean tagChanged = composerImpl.changed(tag);
                    String viewModel = this.$viewModel;
                    boolean invalid = tagChanged | composerImpl.changed(viewModel) | composerImpl.changed(product);
                    Object onClick = composerImpl.rememberedValue();
                    // A new ProductClickHandler is built only when a changed check returned true or the remembered value
                    // is Composer.Empty. Otherwise the stored handler is reused.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ProductClickHandler(tag, viewModel, product, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    ShopComposablesKt.ProductTile(product, (Function1) onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return a0_2.a;
            }
            // Same as variant 0 except for the group key and the ProductClickHandler tag 1.
            default: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skip the item when neither the scope nor the index changed
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                    CustomizableProductCategory product = (CustomizableProductCategory) this.$sizes.get(index);
                    composerImpl.startReplaceGroup(2071698290);
                    Function2 tag = this.$tag;
                    boolean tagChanged = composerImpl.changed(tag);
                    String viewModel = this.$viewModel;
                    boolean invalid = tagChanged | composerImpl.changed(viewModel) | composerImpl.changed(product);
                    Object onClick = composerImpl.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ProductClickHandler(tag, viewModel, product, 1);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    ShopComposablesKt.ProductTile(product, (Function1) onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return a0_2.a;
            }
        }
    }
}
