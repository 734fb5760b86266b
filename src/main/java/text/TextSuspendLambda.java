/*
 * Implements a two-argument suspend lambda that checks whether a ByteReadChannel step may go on.
 * invoke builds a fresh copy through create, storing the first argument in value, then runs that
 * copy's invokeSuspend with Unit. The answer is true when value is non-null or the channel is
 * closed for reading, and false otherwise; no branch suspends. kind is carried into each copy, and
 * the branches otherwise do the same work.
 */
package text;

import app.coroutines5.ContinuationLambdaImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.result.ResultKt;

public final class TextSuspendLambda extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final int kind;
    public final ByteReadChannel channel;
    /**
     * Set only by create on the new copy; stays null when invoke was given null.
     */
    public Object value;

    public TextSuspendLambda(ByteReadChannel channel, Continuation continuation, int kind) {
        // Passes 2 to match the two parameters of Function2.
        super(2, continuation);
        this.kind = kind;
        this.channel = channel;
    }

    /**
     * Always makes a new instance bound to the given continuation rather than reusing this one, so
     * each call gets its own value. Kind 0 stays 0 and every other kind becomes 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int n = kind;
        switch (n) {
            default: {
                TextSuspendLambda co = new TextSuspendLambda(channel, continuation, 1);
                co.value = obj;
                return co;
            }
            case 0: {
                TextSuspendLambda co = new TextSuspendLambda(channel, continuation, 0);
                co.value = obj;
                return co;
            }
        }
    }

    /**
     * obj2 must be a Continuation or the cast throws; only the fresh copy runs, never this
     * instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int n = kind;
        switch (n) {
            default: {
                return ((TextSuspendLambda)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((TextSuspendLambda)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int n = kind;
        boolean bl = true;
        ByteReadChannel channel = this.channel;
        switch (n) {
            case 0: {
                Object c = value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // False only when no value arrived and the channel reports false
                return c == null && !channel.isClosedForRead() ? false : bl;
            }
            default: {
                Object c = value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Example: value "x" gives true; value null with an open channel gives false;
                // value null with a closed channel gives true.
                return c == null && !channel.isClosedForRead() ? false : bl;
            }
        }
    }
}
