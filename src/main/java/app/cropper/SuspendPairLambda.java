/*
 * A three-argument suspend lambda that pairs an Outcome with a List. invoke makes a fresh instance
 * holding both values and runs invokeSuspend at once, which returns Pair(outcome, list) without
 * suspending. $r8$classId picks a branch, but both branches of each switch do the same work.
 */
package app.cropper;

import app.flow7.Outcome;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only by the constructor; any value other than 0 takes the default branch.
     */
    public final int $r8$classId;
    public Outcome flow;
    public List items;

    public SuspendPairLambda(int i, Continuation continuation, int classId) {
        // The 3 passed by invoke is the arity, matching the lambda's three inputs.
        super(i, continuation);
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int i = this.$r8$classId;
        // p0 must be an Outcome and p1 a List, or the casts throw ClassCastException; a null
        // passes the casts.
        Outcome outcome = (Outcome) p0;
        List list = (List) p1;
        Continuation continuation = (Continuation) p2;
        switch (i) {
            case 0:
                // Making a new instance on each call keeps flow and items apart from this one, so
                // the same lambda object can be invoked again.
                SuspendPairLambda suspendPairLambda = new SuspendPairLambda(3, continuation, 0);
                suspendPairLambda.flow = outcome;
                suspendPairLambda.items = list;
                return suspendPairLambda.invokeSuspend(Unit.INSTANCE);
            default:
                SuspendPairLambda defaultLambda = new SuspendPairLambda(3, continuation, 1);
                defaultLambda.flow = outcome;
                defaultLambda.items = list;
                return defaultLambda.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$r8$classId;
        Outcome outcome = this.flow;
        List list = this.items;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result rethrows its exception here, before any pair is built.
                ResultKt.throwOnFailure(result);
                // There is no suspension point, so the Pair is returned directly; for example,
                // (outcome, [a, b]).
                return new Pair(outcome, list);
            default:
                CoroutineSingletons defaultCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new Pair(outcome, list);
        }
    }
}
