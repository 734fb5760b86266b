package app.actions2;

import app.cart.PriceDropItem;

import hy.Function0;

import rx.Pair;
import rx.Unit;

public final class ScrollToItemAction implements Function0 {
    public final double fraction;
    public final PriceDropItem itemRef;
    public final DiscountPriceHeader model;

    public ScrollToItemAction(DiscountPriceHeader discountPriceHeader, double d, PriceDropItem priceDropItem) {
        this.model = discountPriceHeader;
        this.fraction = d;
        this.itemRef = priceDropItem;
    }

    @Override // hy.Function0
    public final Object invoke() {
        DiscountPriceHeader model = this.model;
        model.showTotalAmount(this.fraction, false);
        PriceDropItem itemRef = this.itemRef;
        // showTotalAmount has already run by here, so a null second value still leaves the total
        // shown before IllegalArgumentException is thrown.
        Object num = ((Pair) model.priceDrops.get(itemRef.index)).b;
        if (num != null) {
            model.onPriceDropUpdated(itemRef, ((Number) num).intValue());
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
