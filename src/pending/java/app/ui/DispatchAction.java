package app.ui;

import app.order.RequestReorder;
import app.order.domain.OrderDetails;
import app.orders2.OpenDialerForStore;
import app.orders2.OpenMapToStore;
import app.ui.lambda.OpenDialerParams;
import app.ui.lambda.OpenMapParams;

import base.Unit;

import functions.Function0;

import kotlin.jvm.functions.Function1;

/**
 * Click handler that turns one order into an action for $onAction. Kind 0 opens the map, 1 opens
 * the dialer, and any other value requests a reorder.
 */
public final class DispatchAction implements Function0 {
    public final OrderDetails $data;
    public final Function1 $onAction;
    public final int kind;

    public DispatchAction(Function1 function1, OrderDetails orderDetails, int i) {
        this.kind = i;
        this.$onAction = function1;
        this.$data = orderDetails;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.$onAction;
                // Store fields are read when the handler fires, not when it is built, so later
                // changes to the same OrderDetails are seen. A null store, address or coordinates
                // throws here.
                OpenMapParams openMapParams = new OpenMapParams(this.$data.store.brand, this.$data.store.address.streetAddress, this.$data.store.address.city, this.$data.store.address.stateCode, this.$data.store.address.zipCode, this.$data.store.coordinates.latitude, this.$data.store.coordinates.longitude);
                function1.invoke(new OpenMapToStore(openMapParams));
                break;
            case 1:
                Function1 function12 = this.$onAction;
                OpenDialerParams openDialerParams = new OpenDialerParams(this.$data.store.phoneNumber);
                function12.invoke(new OpenDialerForStore(openDialerParams));
                break;
            default:
                Function1 function13 = this.$onAction;
                // The quantity is computed by totalQuantity() at each invocation.
                function13.invoke(new RequestReorder(this.$data.id, this.$data.status, this.$data.totalQuantity()));
                break;
        }
        return Unit.INSTANCE;
    }
}
