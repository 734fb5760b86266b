package app.result;

/**
 * The stdlib's Result check under the name the decompiled coroutine bodies give it.
 * - throwIfFailure(result) = kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed Result
 *   value handed to a continuation's resume, does nothing for a success value.
 */
public final class ResultChecks {
    private ResultChecks() {}

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
