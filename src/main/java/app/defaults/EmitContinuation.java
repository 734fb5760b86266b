/*
 * Resume state for JsonArrayCollector.emit. invokeSuspend saves the incoming value in result, sets
 * the sign bit of label, and calls emit with a null argument and this continuation. The L$0, I$0
 * and I$1 slots are not written in this class.
 */
package app.defaults;

import kotlin.coroutines.Continuation;

import app.coroutines5.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public int I$0;
    public int I$1;
    public final JsonArrayCollector this$0;

    public EmitContinuation(JsonArrayCollector jsonArrayCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = jsonArrayCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
