package p1

import kotlin.coroutines.Continuation

/**
 * The block of the tooltip's timed show (AttributionReportContinuation kind 4): it shows the tooltip through its
 * transition state [anchor] (c1.x0_2) and waits until the timeout cancels it.
 */
class r6_2(val anchor: c1.x0_2, val continuation: Continuation<Any?>?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        anchor.targetState = true
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
