/*
 * Continuation for StateFlowCollector.emit rather than the view model. invokeSuspend stores the
 * result, sets the sign bit of label and re-enters emit with null and this object.
 */
package app.feed2;

import app.flow3.StateFlowCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends xx.c_2 {
    public Object result;
    public int label;
    public final StateFlowCollector this$0;

    public EmitContinuation(StateFlowCollector stateFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
