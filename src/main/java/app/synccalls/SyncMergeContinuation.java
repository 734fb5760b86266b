/*
 * Resume state for SyncHost.merge. invokeSuspend stores the incoming value in result, sets the
 * sign bit of label, and calls merge again with two null arguments and this continuation.
 */
package app.synccalls;

import app.sync.SyncHost;

import app.coroutines5.ContinuationImpl;

public final class SyncMergeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncHost this$0;

    public SyncMergeContinuation(SyncHost syncHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = syncHost;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.merge(null, null, this);
    }
}
