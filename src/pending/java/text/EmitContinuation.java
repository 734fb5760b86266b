/*
 * Continuation for DecodingCollector.emit: on resume it stores the result, sets label's sign bit
 * and calls emit again with a null value and itself.
 */
package text;

import app.coroutines5.ContinuationImpl;

import app.upload.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final DecodingCollector owner;
    /**
     * flow and index are never written in this class; any values come from code that holds this
     * continuation.
     */
    public FlowCollector flow;
    public int index;
    public Object result;

    public EmitContinuation(DecodingCollector stepFunction, Continuation continuation) {
        super(continuation);
        this.owner = stepFunction;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
