/*
 * Holds the suspension state for StateFlowCollector.emit: a FlowCollector and an int kept between
 * suspensions, along with the label and the last result. invokeSuspend records the result, sets
 * the sign bit of label and re-enters emit with a null value and itself.
 */
package app.cart3;

import app.flow3.StateFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public int I$0;
    public int label;
    public Object result;
    public final StateFlowCollector this$0;

    public FlowEmitContinuation(StateFlowCollector stateFlowCollector, Continuation continuation) {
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
