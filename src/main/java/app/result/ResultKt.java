package app.result;

/**
 * The stdlib's Result helpers under the name the decompiled coroutine bodies give them.
 * - throwOnFailure(result) = kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed
 *   Result value handed to a continuation's resume, does nothing for a success value.
 */
public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
