/*
 * Deferred action: it shows the header's total at the stored fraction with the flag false. It then
 * reports the item's price drop back to the header. A null value ends in IllegalArgumentException
 * instead.
 */
package app.actions2;

import app.cart.DropProgress;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class ScrollToItemAction implements Function0<Object> {
    public final double fraction;
    public final DropProgress itemRef;
    public final DiscountPriceHeader model;

    public ScrollToItemAction(DiscountPriceHeader discountPriceHeader, double d, DropProgress priceDropItem) {
        this.model = discountPriceHeader;
        this.fraction = d;
        this.itemRef = priceDropItem;
    }

    @Override
    public final Object invoke() {
        DiscountPriceHeader model = this.model;
        model.showTotalAmount(this.fraction, false);
        DropProgress itemRef = this.itemRef;
        // Indexes the header's price-drop list by the item's index. The element is cast to a Pair
        // whose second part must be a Number.
        Object num = ((Pair) model.getPriceDrops().get(itemRef.getIndex())).getSecond();
        if (num != null) {
            model.onPriceDropUpdated(itemRef, ((Number) num).intValue());
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
