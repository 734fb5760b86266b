package app.coroutines5;

import kotlin.coroutines.Continuation;

/**
 * Stands for kotlin.coroutines.jvm.internal.ContinuationImpl, the base class of a suspend
 * function's state machine (public in the bytecode, so Java may extend it).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /** Hands on to ContinuationImpl(completion). */
    public c_2(Continuation completion) {
        super(completion);
    }

    /** Redeclares BaseContinuationImpl.invokeSuspend(result) with the erased type callers override. */
    @Override
    protected abstract Object invokeSuspend(Object result);
}
