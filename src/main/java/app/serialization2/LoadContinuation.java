/*
 * Coroutine continuation for StoreApiClient.fetchStore. It keeps an HttpResponse, an int, the
 * label and the resume result between suspensions, and resuming calls fetchStore again with
 * itself.
 */
package app.serialization2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public io.ktor.client.statement.HttpResponse L$0;
    public int I$0;
    public Object result;
    public int label;
    public final StoreApiClient this$0;

    public LoadContinuation(StoreApiClient client, ContinuationImpl completion) {
        super(completion);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, so the method can tell it from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStore(null, null, this);
    }
}
