/*
 * Holds the suspension state for SaveableStateHolderRef.restore and carries only the label and the
 * last result. On resume it stores the result, sets the sign bit of label and calls restore with a
 * null argument and itself.
 */
package app.cart3;

import app.ui.compat.SaveableStateHolderRef;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SaveableStateHolderRef this$0;

    public SessionContinuation(SaveableStateHolderRef saveableStateHolderRef, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = saveableStateHolderRef;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restore(null, this);
    }
}
