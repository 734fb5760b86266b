package progress

import androidx.compose.runtime.MutableFloatState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import orders.OrderProgressStatus

/**
 * The order progress bar's effect (kind 20), keyed on the status: sets the bar's target to the status's step,
 * (ordinal + 1) of the steps, which the bar then animates to.
 */
class ProgressAnimationLambda(
    private val status: OrderProgressStatus,
    private val progress: MutableFloatState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        progress.floatValue = (status.ordinal + 1f) / OrderProgressStatus.entries.size
        return Unit
    }
}
