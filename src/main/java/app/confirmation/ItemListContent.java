/*
 * Renders one row of a lazy list of priced items and is invoked with the item scope, the row
 * index, the composer and a changed mask. It folds whether the scope and the index changed into
 * that mask. If the row is not skipped, it reads the item at that index, resolves its label
 * through itemLabel and formats its raw total with CheckoutFormatter. Variant 0 draws the row with
 * OrderPriceRow and any other variant with ItemLine, and both read the currency from the stored
 * CheckoutInputDomainModel.
 */
package app.confirmation;

import app.checkout3.CheckoutScreens;

import app.checkout6.CheckoutDetailedPriceDomainModel;
import app.checkout6.CheckoutFormatter;
import app.checkout6.CheckoutInputDomainModel;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import rx.a0_2;

/**
 * Item-list row lambda. The index picks a CheckoutDetailedPriceDomainModel, and the variant picks the
 * row layout.
 */
public final class ItemListContent implements Function4 {
    public final int variant;
    public final List items;
    public final Function1 itemLabel;
    public final CheckoutInputDomainModel navigator;

    public ItemListContent(List items, Function1 itemLabel, CheckoutInputDomainModel checkoutInputModel, int variant) {
        this.variant = variant;
        this.items = items;
        this.itemLabel = itemLabel;
        this.navigator = checkoutInputModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CheckoutDetailedPriceDomainModel checkoutDetailedPriceModel;
        Composer composerImpl;
        switch (this.variant) {
            case 0:
                // When bits 6 are clear, 4 or 2 is added from changed(itemScope). Bits 48 likewise get
                // 32 or 16 from changed(index).
                int rowScopeBits = changed & 6;
                int rowDirtyScope = changed;
                if (rowScopeBits == 0) {
                    rowDirtyScope = changed | (composer.changed(itemScope) ? 4 : 2);
                }
                int rowDirty = rowDirtyScope;
                if ((changed & 48) == 0) {
                    rowDirty = rowDirtyScope | (composer.changed(index) ? 32 : 16);
                }
                composerImpl = composer;
                // The first argument is false only when the dirty mask, limited to bits 147,
                // equals 146. Example: changed = 128 with scope and index unchanged gives 128|2|16
                // = 146, so it is false and bit 1 of the mask, also passed, is clear. A call with
                // changed = 0 gives 2|16 = 18, so it is true.
                if (composerImpl.shouldExecute((rowDirty & 147) != 146, rowDirty & 1)) {
                    // The index must lie within items; List.get throws for an out-of-range index
                    // rather than returning null.
                    checkoutDetailedPriceModel = (CheckoutDetailedPriceDomainModel) this.items.get(index);
                    composerImpl.startReplaceGroup(1825183915);
                    // itemLabel maps the product id to the label shown; its result is cast to
                    // String, so a non-String result fails here.
                    String rowLabel = (String) this.itemLabel.invoke(checkoutDetailedPriceModel.getProductId());
                    int rowQuantity = checkoutDetailedPriceModel.getQuantity();
                    Locale rowLocale = CheckoutFormatter.getLocale();
                    String rowCurrency = this.navigator.getCurrency();
                    // The price shown is the formatted raw total from the model, while the
                    // quantity is passed unformatted as an int.
                    String rowPrice = CheckoutFormatter.formatFloat(checkoutDetailedPriceModel.getRawTotal());
                    // Each branch passes its own constant to startReplaceGroup beforehand and calls
                    // endReplaceGroup afterwards. OrderPriceRow's modifier is left to its default (mask 1).
                    CheckoutConfirmKt.OrderPriceRow(null, rowLabel, rowQuantity, rowPrice, rowCurrency, composerImpl, 0, 1);
                    composerImpl.endReplaceGroup();
                    return a0_2.a;
                }
                composerImpl.skipToGroupEnd();
                return a0_2.a;
            default:
                int lineScopeBits = changed & 6;
                int lineDirtyScope = changed;
                if (lineScopeBits == 0) {
                    lineDirtyScope = changed | (composer.changed(itemScope) ? 4 : 2);
                }
                int lineDirty = lineDirtyScope;
                if ((changed & 48) == 0) {
                    lineDirty = lineDirtyScope | (composer.changed(index) ? 32 : 16);
                }
                composerImpl = composer;
                // Same dirty-mask computation as variant 0, written as an early return: when
                // shouldExecute is false, the group is skipped and nothing is read from items.
                if (!composerImpl.shouldExecute((lineDirty & 147) != 146, lineDirty & 1)) {
                    composerImpl.skipToGroupEnd();
                    return a0_2.a;
                }
                checkoutDetailedPriceModel = (CheckoutDetailedPriceDomainModel) this.items.get(index);
                composerImpl.startReplaceGroup(1268801608);
                String lineLabel = (String) this.itemLabel.invoke(checkoutDetailedPriceModel.getProductId());
                int lineQuantity = checkoutDetailedPriceModel.getQuantity();
                Locale lineLocale = CheckoutFormatter.getLocale();
                String lineCurrency = this.navigator.getCurrency();
                String linePrice = CheckoutFormatter.formatFloat(checkoutDetailedPriceModel.getRawTotal());
                // ItemLine's call has one fewer int than OrderPriceRow's: no default mask follows
                // the 0.
                CheckoutScreens.ItemLine(null, lineLabel, lineQuantity, linePrice, lineCurrency, composerImpl, 0);
                composerImpl.endReplaceGroup();
                return a0_2.a;
        }
    }
}
