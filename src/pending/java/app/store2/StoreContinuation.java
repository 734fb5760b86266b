/*
 * Holds the suspended state of the holder's restore call: when resumed it stores the result, sets
 * the sign bit of label and calls restore again, passing itself as the continuation.
 */
package app.store2;

import app.ui.compat.SaveableStateHolderRef;

import app.coroutines5.c_2;

public final class StoreContinuation extends c_2 {
    public final SaveableStateHolderRef holder;
    public int label;
    public Object result;

    public StoreContinuation(SaveableStateHolderRef saveableStateHolderRef, c_2 continuation) {
        this.holder = saveableStateHolderRef;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.restore(null, this);
    }
}
