package app.result

import java.util.concurrent.ExecutionException

/**
 * Resumes [cont] with the outcome of [future] once it has completed, or cancels [cont] if the
 * future was cancelled. A failed future resumes [cont] with the failure's cause.
 *
 * `kind` `0` waits for the result in place, other values go through [n4.g_2.g].
 */
class FutureResumer(
    @JvmField val future: ue.d_2,
    @JvmField val cont: i10.k_2,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A future already cancelled here never reaches get(); only the non-cancelled path
                // blocks this thread.
                if (!future.isCancelled) {
                    try {
                        var interrupted = false
                        var value: Any? = null
                        try {
                            // Keep waiting through interrupts, then restore the interrupt flag.
                            while (true) {
                                try {
                                    // This blocks until the future completes. An interrupt only
                                    // sets the flag and retries, so the value is always obtained
                                    // before leaving the loop.
                                    value = future.get()
                                    break
                                } catch (e: InterruptedException) {
                                    interrupted = true
                                }
                            }
                        } finally {
                            if (interrupted) Thread.currentThread().interrupt()
                        }
                        cont.resumeWith(value)
                    } catch (e: ExecutionException) {
                        // The cause is passed on, not the ExecutionException wrapper. A null cause
                        // throws out of run() without resuming cont.
                        val cause = e.cause!!
                        cont.resumeWith(a8.b0_2.p(cause))
                    }
                    return
                }
                cont.a(null)
            }
            else -> {
                if (future.isCancelled) {
                    cont.a(null)
                } else {
                    try {
                        cont.resumeWith(n4.g_2.g(future))
                    } catch (e: ExecutionException) {
                        // As in the other branch, the cause is unwrapped, and a missing cause
                        // throws rather than resuming cont.
                        val cause = e.cause ?: throw KotlinNullPointerException()
                        cont.resumeWith(a8.b0_2.p(cause))
                    }
                }
            }
        }
    }
}
