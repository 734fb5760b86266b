/*
 * Serves as a suspend block over a CoroutineScope that either cycles an int state through 0, 1, 2,
 * 3 or sets it once; the scope argument is not used.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class IndexCycler private constructor(
    private val mode: Int,
    private val state: MutableIntState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Advances [state] through 0..3, one step every 500 ms, forever. */
    constructor(state: MutableIntState) : this(0, state, 0)

    /** Sets [state] to [index] once. */
    constructor(state: MutableIntState, index: Int) : this(1, state, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> while (true) {
                delay(500L)
                // The value wraps at 4, so 3 becomes 0, and the loop ends only when the coroutine
                // is cancelled during delay.
                state.intValue = (state.intValue + 1) % 4
            }
            else -> state.intValue = index
        }
    }
}
