package app.network2;

import app.coroutines5.ContinuationImpl;

/**
 * Resumes deleteCart. Setting the sign bit makes it reuse this continuation instead of making
 * another.
 */
public final class SuspendStepC extends ContinuationImpl {
    public int label;
    public final ApiRepository owner;
    public Object result;

    public SuspendStepC(ApiRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.deleteCart(null, this);
    }
}
