/*
 * Coroutine continuation for StoreApiClient.fetchNearbyStores. Its fields hold the label, two
 * doubles, an HttpResponse, an int and the resume result across a suspension, and resuming
 * re-enters that method with this object.
 */
package app.serialization2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComputeContinuation extends ContinuationImpl {
    public int label;
    public double D$0;
    public double D$1;
    public io.ktor.client.statement.HttpResponse L$0;
    public int I$0;
    public Object result;
    public final StoreApiClient this$0;

    public ComputeContinuation(StoreApiClient client, ContinuationImpl completion) {
        super(completion);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags to the re-entered method that this continuation is being
        // resumed rather than passed in fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchNearbyStores(0.0, 0.0, null, this);
    }
}
