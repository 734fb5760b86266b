package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.upload.flow.r0_2;

/**
 * Resumption state for r0_2.emit. value receives the result passed back on resume.
 */
public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final r0_2 this$0;

    public CollectContinuation(r0_2 collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit so emit takes this continuation as its own resumed state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
