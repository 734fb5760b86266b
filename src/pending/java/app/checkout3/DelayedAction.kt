/*
 * Runs ObserverDelegate.animate with the stored duration and step, suspending the caller until the
 * call returns.
 */
package app.checkout3

import app.ui.common.AnimatedStep
import app.ui.common.ObserverDelegate
import kotlinx.coroutines.CoroutineScope

class DelayedAction(
    private val source: AnimatedStep,
    private val durationMs: Int,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Every kind makes the same call.
        when (kind) {
            0 -> ObserverDelegate.animate(durationMs, source)
            else -> ObserverDelegate.animate(durationMs, source)
        }
    }
}
