/*
 * Holds the suspension state for TaggedHolder.resolve, which is just the label and the last
 * result. Resuming stores the result, sets the sign bit of label and calls resolve with a null
 * argument and this continuation.
 */
package app.cart3;

import app.core4.TaggedHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MetadataContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TaggedHolder this$0;

    public MetadataContinuation(TaggedHolder taggedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }
}
