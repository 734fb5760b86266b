/*
 * Continuation for a suspended emit. invokeSuspend stores the resumed value, sets the sign bit of
 * state to mark the call as resumed, and calls the collector's emit again with this continuation.
 */
package app.flow5;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends xx.c_2 {
    public Object value;
    public int state;
    public final FlowCollector owner;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
