/*
 * Composable lambda with two modes chosen by the constructor: the six-argument form sets capacity
 * 0 and the seven-argument form sets capacity 1. Both modes end in UtilsKt.PreviewItemsSection
 * with the same captured values but differ in how flags are handled.
 */
package app.product3;

import com.quarera.core.model.product.ProductDomainModel;

import kotlin.jvm.functions.Function1;

import results.VoidResult;

import cart2.SimpleItem;

import crop.ItemInfo;

import app.utils.UtilsKt;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import composing.ComposeHelpers;

public final class ProductScreenContent implements Function2 {
    /**
     * 0 selects the shouldExecute path, and 1 selects the path that always calls with updated
     * flags.
     */
    public final int capacity;
    public final int alignment;
    public final int weight;
    public final SimpleItem state;
    public final ProductDomainModel product;
    public final ItemInfo entry;
    public final Function1 onChange;

    public ProductScreenContent(int alignment, int weight, SimpleItem state, ProductDomainModel product, ItemInfo entry, Function1 onChange) {
        this.capacity = 0;
        this.alignment = alignment;
        this.weight = weight;
        this.state = state;
        this.product = product;
        this.entry = entry;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.capacity) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // changedParams is false only when the low two bits are exactly 2. It goes to
                // shouldExecute together with the lowest bit.
                boolean changedParams = (changed & 3) != 2;
                // Example: changed 3 gives changedParams true and forced 1, while changed 2 gives
                // false and 0.
                int forced = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changedParams, forced)) {
                    // This path passes 0 as flags; when shouldExecute is false, the group is skipped
                    // instead.
                    UtilsKt.PreviewItemsSection(this.alignment, this.weight, this.state, this.product, this.entry, this.onChange, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags start from 1 and go through ComposeHelpers.updateFlags, so this mode never
                // checks shouldExecute.
                int flags = ComposeHelpers.updateFlags(1);
                UtilsKt.PreviewItemsSection(this.alignment, this.weight, this.state, this.product, this.entry, this.onChange, composer2, flags);
                return VoidResult.INSTANCE;
            }
        }
    }

    public ProductScreenContent(int alignment, int weight, SimpleItem state, ProductDomainModel product, ItemInfo entry, Function1 onChange, int variant) {
        // The trailing int only selects this constructor; its value is not stored, and capacity 1
        // picks the default branch.
        this.capacity = 1;
        this.alignment = alignment;
        this.weight = weight;
        this.state = state;
        this.product = product;
        this.entry = entry;
        this.onChange = onChange;
    }
}
