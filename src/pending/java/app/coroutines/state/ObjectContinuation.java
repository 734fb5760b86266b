/*
 * Continuation that keeps only an r1_2 owner, the resume value and a label. invokeSuspend calls
 * owner.o with two nulls followed by itself, and the parent must be a BaseContinuation.
 */
package app.coroutines.state;

import androidx.lifecycle.r1_2;

import app.coroutines.BaseContinuation;

public final class ObjectContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final r1_2 owner;

    public ObjectContinuation(r1_2 owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // Sets the sign bit alone, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.o(null, null, this);
    }
}
