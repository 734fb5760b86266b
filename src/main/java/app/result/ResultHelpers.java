package app.result;

/**
 * The stdlib's Result helpers under the name the decompiled code gives them.
 * - failureOf(e) = kotlin.ResultKt.createFailure: the failed Result value that holds e.
 * - throwIfFailure(result) = kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed
 *   Result value, does nothing for a success value.
 */
public final class ResultHelpers {
    private ResultHelpers() {}

    public static Object failureOf(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
