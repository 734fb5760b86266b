package p1

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

/**
 * The block of the tooltip's timed show (AttributionReportContinuation kind 4): it shows the tooltip through its
 * transition state [anchor] (c1.x0_2) and waits, as awaitCancellation() on the completion that invoke gets, until the
 * timeout cancels it.
 */
class r6_2(val anchor: c1.x0_2, val continuation: Continuation<Any?>?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        anchor.targetState = true
        val wait: suspend () -> Nothing = ::awaitCancellation
        @Suppress("UNCHECKED_CAST")
        return wait.startCoroutineUninterceptedOrReturn(completion as Continuation<Nothing>)
    }
}
