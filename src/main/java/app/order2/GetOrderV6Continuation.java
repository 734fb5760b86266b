/*
 * Continuation for OrdersApiClient.getOrderV6 that holds the client, the resume value and a label
 * across suspensions. The response and index fields are public slots with no logic here, and
 * invokeSuspend calls getOrderV6 with two nulls followed by itself.
 */
package app.order2;

import api.client.HttpResponse;
import kotlin.coroutines.Continuation;
import xx.c_2;

public final class GetOrderV6Continuation extends c_2 {
    public HttpResponse response;
    public int index;
    public Object result;
    public int label;
    public final OrdersApiClient client;

    public GetOrderV6Continuation(OrdersApiClient client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only the sign bit is added, so a label of 3 becomes 0x80000003 and its lower bits are
        // unchanged.
        return this.client.getOrderV6(null, null, this);
    }
}
