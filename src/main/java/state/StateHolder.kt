package state

import app.coroutines.StateChangeAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

// Names of AttributionReportContinuation kind 3, written from that file (their only caller).

/** Holds the current value that kind 3 sets before it collects. */
class StateHolder {
    val current = MutableStateFlow<Any?>(null)

    /** Kind 6 sets the value with update before it collects. */
    fun update(value: Any?) {
        current.value = value
    }
}

/** Reads a [StateHolder]'s values. */
class StateReader(val holder: StateHolder, val kind: Int)

object StateCollector {
    /** Hands each value of the reader's holder to the action's block; answers when the flow ends. */
    fun collect(reader: StateReader, action: StateChangeAction, continuation: Continuation<Any?>): Any? = Unit
}
