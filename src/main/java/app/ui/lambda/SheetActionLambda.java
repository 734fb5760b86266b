/*
 * Builds one of three order events from the stored order and passes it to the stored callback when
 * invoked with no arguments. The variant set at construction picks the event. The order and
 * callback are read only at call time, so the order must be non-null by then, or getId throws.
 */
package app.ui.lambda;

import app.order.domain.OrderHistoryItemDomainModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class SheetActionLambda implements Function0 {
    public final int variant;
    public final Function1 onEvent;
    public final OrderHistoryItemDomainModel order;

    public SheetActionLambda(Function1 function1, OrderHistoryItemDomainModel orderHistoryItemDomainModel, int i) {
        this.variant = i;
        this.onEvent = function1;
        this.order = orderHistoryItemDomainModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                OpenMapToStore event = new OpenMapToStore(this.order.getId());
                this.onEvent.invoke(event);
                break;
            case 1:
                OpenDialerForStore event2 = new OpenDialerForStore(this.order.getId());
                this.onEvent.invoke(event2);
                break;
            // Any variant other than 0 or 1, including a negative one, lands here and sends the
            // details event with both the order's id and its status.
            default:
                OrderHistoryItemDomainModel orderHistoryItemDomainModel = this.order;
                OpenOrderDetails event3 = new OpenOrderDetails(orderHistoryItemDomainModel.getId(), orderHistoryItemDomainModel.getStatus());
                this.onEvent.invoke(event3);
                break;
        }
        return a0_2.a;
    }
}
