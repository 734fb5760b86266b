package app.network2;

import app.coroutines5.ContinuationImpl;

/**
 * Resumes deleteAllCart. The stored result and label let that method continue where it suspended.
 */
public final class SuspendStepA extends ContinuationImpl {
    public int label;
    public final ApiRepository owner;
    public Object result;

    public SuspendStepA(ApiRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed
        this.label |= 0x80000000;
        return this.owner.deleteAllCart(this);
    }
}
