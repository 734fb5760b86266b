package app.coroutines2

import app.order.StateViewModel
import app.quantity.RaldaVoViewModel
import blocks.ViewModelLoadBlock
import kotlin.coroutines.Continuation
import util.launchInScope

/**
 * The merged suspend lambda `ContinuationBlock(target, null, kind)` (declared nowhere; written from its callers), which
 * view models give their state flow as its onStart action. Kind k runs the k-th suspend block of ContinuationBlock.kt
 * (pending: its other blocks wait for names of most other parts) on [target]; kind 3 is launchStateLoad's body (StateViewModel's order details load, [ViewModelLoadBlock] kind 1),
 * kind 12 launchDiscountLoad's (RaldaVoViewModel's tiers load, [ViewModelLoadBlock] kind 6), each in the view model's scope.
 * The completion argument is always null: the coroutine machinery gives the continuation to [invoke].
 */
class ContinuationBlock(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            3 -> launchInScope(target as StateViewModel, ViewModelLoadBlock(target, null, 1))
            12 -> launchInScope(target as RaldaVoViewModel, ViewModelLoadBlock(target, null, 6))
        }
    }
}
