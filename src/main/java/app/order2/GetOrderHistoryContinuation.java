/*
 * Continuation for OrdersApiClient.getOrderHistory that holds the client, the resume value and a
 * label across suspensions. The response and index fields are public slots with no logic here, and
 * invokeSuspend hands this object back as the call's only argument.
 */
package app.order2;

import api.client.HttpResponse;
import kotlin.coroutines.Continuation;
import xx.c_2;

public final class GetOrderHistoryContinuation extends c_2 {
    public HttpResponse response;
    public int index;
    public Object result;
    public int label;
    public final OrdersApiClient client;

    public GetOrderHistoryContinuation(OrdersApiClient client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // Only the sign bit is added, so a label of 2 becomes 0x80000002 and its lower bits are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.client.getOrderHistory(this);
    }
}
