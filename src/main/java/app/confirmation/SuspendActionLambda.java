/*
 * Suspend lambda that runs a no-argument action when resumed, after rethrowing any failure carried
 * in the resume value. The kind field selects a branch: kinds 0 to 7 invoke the action
 * unconditionally, and every other kind falls to the default branch, which skips a null action.
 */
package app.confirmation;

import kotlin.Unit;
import app.coroutines5.ContinuationLambdaImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.result.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendActionLambda extends ContinuationLambdaImpl
        implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final int kind;
    public final Function0<Unit> action;

    public SuspendActionLambda(Function0<Unit> action, Continuation<?> $completion, int kind) {
        super(2, (Continuation) $completion);
        this.kind = kind;
        this.action = action;
    }

	/**
	 * For example, kind 12 or -1 becomes 8, so the copy takes the default branch.
	 */
	@Override
	public final Continuation create(Object value, Continuation<?> $completion) {
		// Kinds outside 0..7 all share the last branch
		return new SuspendActionLambda(action, $completion, kind >= 0 && kind <= 7 ? kind : 8);
	}

	/**
	 * Builds a fresh copy through create and resumes it with Unit, so each call runs the action
	 * once and returns Unit whichever branch is taken.
	 */
	@Override
	public final Object invoke(CoroutineScope p1, Continuation<?> p2) {
		((SuspendActionLambda) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                action.invoke();
                break;
            default:
                // Only the last branch tolerates a missing action
                if (action != null) {
                    action.invoke();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
