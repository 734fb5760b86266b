/*
 * A three-argument suspend lambda that turns a Boolean and a List into Pair(showAll, items).
 * invoke copies them into a fresh instance and runs invokeSuspend at once, which returns the pair
 * without suspending.
 */
package app.gallery3;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ToPairSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean showAll;
    public List items;

    public ToPairSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Unboxing throws NullPointerException if p0 is null, and the cast throws
        // ClassCastException if p0 is not a Boolean.
        boolean booleanValue = ((Boolean) p0).booleanValue();
        List list = (List) p1;
        Continuation continuation = (Continuation) p2;
        ToPairSuspendLambda toPairSuspendLambda = new ToPairSuspendLambda(3, continuation);
        toPairSuspendLambda.showAll = booleanValue;
        toPairSuspendLambda.items = list;
        return toPairSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean showAll = this.showAll;
        List list = this.items;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is boxed again; for example, true with [x] gives Pair(true, [x]).
        return new Pair(Boolean.valueOf(showAll), list);
    }
}
