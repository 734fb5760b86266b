package xx;

import kotlin.coroutines.Continuation;

/**
 * Stands for kotlin.coroutines.jvm.internal.SuspendLambda, the base class of a suspend lambda's
 * state machine (internal to Kotlin but public in the bytecode, so Java may extend it and Kotlin
 * classes extend this one). Callers: UnfinishedWorkChecker, StateChangeCoroutine,
 * CheckoutSuspendLambda and androidx.lifecycle.b1_2 call i_2(arity, completion) and override
 * invokeSuspend (Java subclasses as invokeSuspend(Object); Kotlin ones as invokeSuspend(Result<Any?>); a
 * redeclaration here would leave Kotlin subclasses two abstract members to implement).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    /** Hands on to SuspendLambda(arity, completion). */
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
