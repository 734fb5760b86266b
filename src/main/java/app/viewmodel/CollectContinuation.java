/*
 * Continuation used when FlowCollector.emit suspends. On resume it records the result, flags the
 * label and calls emit again with itself.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Resumption state for FlowCollector.emit. value receives the result passed back on resume.
 */
public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final FlowCollector this$0;

    public CollectContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit tells the re-entered emit that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
