/*
 * Suspend lambda whose variant picks the work done with timeoutMillis. Variants 0 and 2 pass it,
 * wrapped in o2.b_2, to c on a z.c_2: in variant 0 that is MagnifierNode.animatedCenter, in
 * variant 2 it is the owner itself. Variant 1 fails a pending pointer wait after the timeout, and
 * the remaining variants hand the value to a MagnifierHost handler.
 */
package app.flow3

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.host.MagnifierHost
import app.ui2.p0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.resumeWithException

class PointerTimeoutCoroutine(
    private val owner: Any,
    private val timeoutMillis: Long,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Always builds variant 1, with a p0_2 as owner.
     */
    constructor(timeoutMillis: Long, state: p0_2) : this(state, timeoutMillis, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> (owner as MagnifierNode).animatedCenter.c(o2.b_2(timeoutMillis), g1.d0_2.d)
            1 -> {
                // Waits out the timeout, then fails the pending pointer wait.
                delay(timeoutMillis - 8L)
                // If c is null when the delay ends, nothing is resumed.
                delay(8L)
                (owner as p0_2).c?.resumeWithException(
                    PointerEventTimeoutCancellationException(timeoutMillis)
                )
            }
            2 -> (owner as z.c_2).c(o2.b_2(timeoutMillis), g1.d0_2.d)
            else -> (owner as MagnifierHost).handler.invoke(timeoutMillis)
        }
    }
}
