/*
 * Wraps a MutableStateFlow and hands every flow operation to it, adding an update method that
 * reports changed states to the tracker. Only update dispatches; assigning value directly through
 * the delegate sends nothing. The compare-and-set loop reruns the function until no concurrent
 * writer got in between, then dispatches a TrackState with the caller's params.
 */
package app.cache

import app.analytics.AnalyticsTracker
import app.log.reportError
import kotlinx.coroutines.flow.MutableStateFlow

class TrackingStateHolder<T : Any>(
    private val state: MutableStateFlow<T>,
    private val eventListener: AnalyticsTracker,
) : MutableStateFlow<T> by state {

    // Applies the change atomically and tracks every new state, reporting duplicates.
    fun update(vararg scopeParams: Pair<String, Any?>, function: T.() -> T) {
        var currentState: T
        var newState: T
        var changed: Boolean
        // The function may run more than once when compareAndSet fails and the loop retries.
        do {
            currentState = state.value
            newState = currentState.function()
            changed = newState != currentState
        } while (!state.compareAndSet(currentState, newState))
        // A result equal to the previous value is not tracked; for example, a function returning
        // this leaves changed false.
        if (!changed && newState != null) {
            return
        }
        if (newState != null) {
            val params = emptyMap<String, Any?>() + scopeParams.toMap()
            if (eventListener.isDuplicate(newState)) {
                reportError("Duplicate state: $newState", true)
            }
            eventListener.actions.dispatch(TrackState(newState, params))
        }
    }
}
