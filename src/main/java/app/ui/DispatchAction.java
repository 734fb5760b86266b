/*
 * Turns a stored order-details model into one UI action and hands it to a stored callback when
 * invoked with no arguments. The kind fixed at construction picks the action: 0 opens a map to the
 * store, 1 opens the dialer, and any other value requests a reorder. Each call returns
 * Unit.INSTANCE.
 */
package app.ui;

import app.order.RequestReorder;
import app.order.domain.OrderDetailsDomainModel;
import app.orders2.OpenDialerForStore;
import app.orders2.OpenMapToStore;
import app.ui.lambda.OpenDialerParams;
import app.ui.lambda.OpenMapParams;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final OrderDetailsDomainModel $data;
    public final Function1 $onAction;
    public final int kind;

    public DispatchAction(Function1 function1, OrderDetailsDomainModel orderDetails, int i) {
        this.kind = i;
        this.$onAction = function1;
        this.$data = orderDetails;
    }

    @Override
    public final Object invoke() {
        // Kind 2, -1 or any other value that is not 0 or 1 takes the reorder branch.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.$onAction;
                // Map params are built in this order: brand, street, city, state code, zip code,
                // latitude, longitude. The store, address and coordinates are all dereferenced, so
                // a null among them throws here.
                OpenMapParams openMapParams = new OpenMapParams(this.$data.getStore().getBrand(), this.$data.getStore().getAddress().getStreetAddress(), this.$data.getStore().getAddress().getCity(), this.$data.getStore().getAddress().getStateCode(), this.$data.getStore().getAddress().getZipCode(), this.$data.getStore().getCoordinates().latitude, this.$data.getStore().getCoordinates().longitude);
                function1.invoke(new OpenMapToStore(openMapParams));
                break;
            case 1:
                Function1 function12 = this.$onAction;
                OpenDialerParams openDialerParams = new OpenDialerParams(this.$data.getStore().getPhoneNumber());
                function12.invoke(new OpenDialerForStore(openDialerParams));
                break;
            default:
                Function1 function13 = this.$onAction;
                // Reorder carries the order id, its status and the quantity returned by
                // totalQuantity at the moment of the call.
                function13.invoke(new RequestReorder(this.$data.getId(), this.$data.getStatus(), this.$data.totalQuantity()));
                break;
        }
        return Unit.INSTANCE;
    }
}
