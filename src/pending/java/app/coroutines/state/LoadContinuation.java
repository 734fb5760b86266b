/*
 * Continuation that holds an r1_2 owner, the resume value, a label and two public slots,
 * stateSource and mediaSupport, which no code here reads. invokeSuspend passes itself to owner.l
 * so that call can resume. Its constructor accepts only a BaseContinuation as the parent.
 */
package app.coroutines.state;

import androidx.lifecycle.r1_2;

import app.coroutines.BaseContinuation;
import app.media2.MediaSupport;
import app.upload.flow.StateSource;

public final class LoadContinuation extends BaseContinuation {
    public StateSource stateSource;
    public MediaSupport mediaSupport;
    public Object result;
    public int label;
    public final r1_2 owner;

    public LoadContinuation(
            r1_2 owner,
            BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // Only the sign bit is added, so a label of 1 becomes 0x80000001 with its low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.l(this);
    }
}
