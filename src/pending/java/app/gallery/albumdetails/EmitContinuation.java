/*
 * Continuation frame for StateFlowCollector.emit. invokeSuspend stores the resumed result and sets
 * the sign bit of label, marking the next entry as a resumption. It then calls emit again with
 * null and this same frame.
 */
package app.gallery.albumdetails;

import app.flow3.StateFlowCollector;

import kotlin.coroutines.Continuation;

import app.coroutines5.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowCollector collector;

    public EmitContinuation(StateFlowCollector stateFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
