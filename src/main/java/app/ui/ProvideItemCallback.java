/*
 * Builds order-detail events from a SuccessState when invoked: variant 0 sends
 * NavigateToOrderItems for the order id, and any other variant sends RequestReorder with the id,
 * status and total quantity. The order details are read at invoke time, not at construction.
 */
package app.ui;

import app.order.domain.OrderDetailsDomainModel;

import app.orders2.NavigateToOrderItems;
import app.orders2.RequestReorder;
import app.orders2.SuccessState;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class ProvideItemCallback implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final SuccessState source;
    public final int variant;

    public ProvideItemCallback(Function1 callback, SuccessState source, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object unit = a0_2.a;
        switch (i) {
            case 0:
                this.callback.invoke(new NavigateToOrderItems(this.source.getOrderDetails().getId()));
                return unit;
            default:
                // source and its order details must be non-null here, or the calls below throw
                // NullPointerException before the callback runs.
                OrderDetailsDomainModel orderDetails = this.source.getOrderDetails();
                this.callback.invoke(new RequestReorder(orderDetails.getId(), orderDetails.getStatus(), orderDetails.totalQuantity()));
                return unit;
        }
    }
}
