/*
 * Continuation for OrdersApiClient.getOrderV1 that holds the client, the resume value and a label
 * across suspensions. The response and index fields are public slots with no logic here, and
 * invokeSuspend calls getOrderV1 with null first and itself second.
 */
package app.order2;

import api.client.HttpResponse;
import kotlin.coroutines.Continuation;
import xx.c_2;

public final class GetOrderV1Continuation extends c_2 {
    public HttpResponse response;
    public int index;
    public Object result;
    public int label;
    public final OrdersApiClient client;

    public GetOrderV1Continuation(OrdersApiClient client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // Only the sign bit is added, so a label of 1 becomes 0x80000001 and its lower bits are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.client.getOrderV1(null, this);
    }
}
