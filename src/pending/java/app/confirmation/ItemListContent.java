package app.confirmation;

import app.checkout3.CheckoutScreens;

import app.checkout6.CheckoutDetailedPriceModel;
import app.checkout6.CheckoutFormatter;
import app.checkout6.CheckoutInputModel;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

/**
 * Item-list row lambda. The index picks a CheckoutDetailedPriceModel, and the variant picks the
 * row layout.
 */
public final class ItemListContent implements hy.o {
    public final int variant;
    public final List items;
    public final Function1 itemLabel;
    public final CheckoutInputModel navigator;

    public ItemListContent(List items, Function1 itemLabel, CheckoutInputModel checkoutInputModel, int variant) {
        this.variant = variant;
        this.items = items;
        this.itemLabel = itemLabel;
        this.navigator = checkoutInputModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        l0.d_2 itemScope = (l0.d_2) scopeArg;
        // Must lie within 0 to items.size() - 1, or get throws IndexOutOfBoundsException.
        int index = ((Number) indexArg).intValue();
        u1.l_2 composer = (u1.l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        CheckoutDetailedPriceModel checkoutDetailedPriceModel;
        u1.p_2 composerImpl;
        switch (this.variant) {
            case 0:
                // When bits 6 are clear, 4 or 2 is added from g(itemScope). Bits 48 likewise get
                // 32 or 16 from e(index).
                int rowScopeBits = changed & 6;
                int rowDirtyScope = changed;
                if (rowScopeBits == 0) {
                    rowDirtyScope = changed | (((u1.p_2) composer).g(itemScope) ? 4 : 2);
                }
                int rowDirty = rowDirtyScope;
                if ((changed & 48) == 0) {
                    rowDirty = rowDirtyScope | (((u1.p_2) composer).e(index) ? 32 : 16);
                }
                composerImpl = (u1.p_2) composer;
                // Only the pattern 146 (bits 128, 16 and 2 set, bit 1 clear) gives false. For
                // example, changed 128 becomes 146 after 2 and 16 are added.
                if (composerImpl.T(rowDirty & 1, (rowDirty & 147) != 146)) {
                    checkoutDetailedPriceModel = (CheckoutDetailedPriceModel) this.items.get(index);
                    composerImpl.c0(1825183915);
                    // itemLabel maps productId to the displayed name. The price is formatFloat of
                    // rawTotal with navigator.currency.
                    String rowLabel = (String) this.itemLabel.invoke(checkoutDetailedPriceModel.productId);
                    int rowQuantity = checkoutDetailedPriceModel.quantity;
                    Locale rowLocale = CheckoutFormatter.locale;
                    String rowCurrency = this.navigator.currency;
                    String rowPrice = CheckoutFormatter.formatFloat(checkoutDetailedPriceModel.rawTotal);
                    // Each branch passes its own constant to c0 beforehand and calls q(false)
                    // afterwards.
                    CheckoutConfirmKt.OrderPriceRow(null, rowLabel, rowQuantity, rowPrice, rowCurrency, composerImpl, 0);
                    composerImpl.q(false);
                    return a0_2.a;
                }
                composerImpl.W();
                return a0_2.a;
            // Same bit handling as variant 0, but the row goes to CheckoutScreens.ItemLine.
            default:
                int lineScopeBits = changed & 6;
                int lineDirtyScope = changed;
                if (lineScopeBits == 0) {
                    lineDirtyScope = changed | (((u1.p_2) composer).g(itemScope) ? 4 : 2);
                }
                int lineDirty = lineDirtyScope;
                if ((changed & 48) == 0) {
                    lineDirty = lineDirtyScope | (((u1.p_2) composer).e(index) ? 32 : 16);
                }
                composerImpl = (u1.p_2) composer;
                if (!composerImpl.T(lineDirty & 1, (lineDirty & 147) != 146)) {
                    composerImpl.W();
                    return a0_2.a;
                }
                checkoutDetailedPriceModel = (CheckoutDetailedPriceModel) this.items.get(index);
                composerImpl.c0(1268801608);
                String lineLabel = (String) this.itemLabel.invoke(checkoutDetailedPriceModel.productId);
                int lineQuantity = checkoutDetailedPriceModel.quantity;
                Locale lineLocale = CheckoutFormatter.locale;
                String lineCurrency = this.navigator.currency;
                String linePrice = CheckoutFormatter.formatFloat(checkoutDetailedPriceModel.rawTotal);
                CheckoutScreens.ItemLine(null, lineLabel, lineQuantity, linePrice, lineCurrency, composerImpl, 0);
                composerImpl.q(false);
                return a0_2.a;
        }
    }
}
