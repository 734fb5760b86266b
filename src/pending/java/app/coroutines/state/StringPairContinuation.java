/*
 * Continuation that holds an r1_2 owner, the resume value, a label and two public String slots,
 * first and second, which no code here reads. invokeSuspend calls owner.j with three nulls
 * followed by itself.
 */
package app.coroutines.state;

import androidx.lifecycle.r1_2;

import app.coroutines.BaseContinuation;

public final class StringPairContinuation extends BaseContinuation {
    public String first;
    public String second;
    public Object result;
    public int label;
    public final r1_2 owner;

    public StringPairContinuation(r1_2 owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // Sets the sign bit alone, so a label of 2 becomes 0x80000002 and its low bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, null, null, this);
    }
}
