package app.coroutines2

import app.quantity.RaldaVoViewModel
import blocks.ViewModelLoadBlock
import kotlin.coroutines.Continuation
import util.launchInScope

/**
 * The merged suspend lambda `ContinuationBlock(target, null, kind)` (declared nowhere; written from its callers), which
 * view models give their state flow as its onStart action. Kind k runs the k-th suspend block of ContinuationBlock.kt
 * (pending: its other blocks wait for names of most other parts) on [target]; kind 12 is launchDiscountLoad's body:
 * RaldaVoViewModel's tiers load ([ViewModelLoadBlock] kind 6) in the view model's scope.
 * The completion argument is always null: the coroutine machinery gives the continuation to [invoke].
 */
class ContinuationBlock(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            12 -> launchInScope(target as RaldaVoViewModel, ViewModelLoadBlock(target, null, 6))
        }
    }
}
