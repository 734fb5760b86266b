package i10

import kotlinx.coroutines.CancellableContinuation

/**
 * kotlinx.coroutines' CancellableContinuation as app.result.FutureResumer (the future-to-continuation resumer of
 * kotlinx-coroutines-guava's await) names it, handing on to [continuation]:
 * - a(cause) = cancel(cause).
 * - resumeWith(raw) = resumeWith with a decompiled raw Result (the value itself, or a8.b0_2.p's failure), through
 *   ResumeRaw (Java sees a Result as its raw value).
 */
class k_2(val continuation: CancellableContinuation<Any?>) {
    fun a(cause: Throwable?): Boolean = continuation.cancel(cause)

    fun resumeWith(raw: Any?) = ResumeRaw.resumeWith(continuation, raw)
}
