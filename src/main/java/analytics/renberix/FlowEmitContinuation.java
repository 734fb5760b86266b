/*
 * Continuation holding a FlowCollector. On resume it records the value in result and calls that
 * collector's emit again, with null as the value and this object as the continuation.
 */
package analytics.renberix;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.coroutines5.c_2;

public final class FlowEmitContinuation extends c_2 {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public FlowEmitContinuation(FlowCollector flowEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low 31 bits of label survive this OR and only the sign bit changes, so label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
