package progressstate

import androidx.compose.runtime.State

/** The progress read by the order progress bar (kind 5): the animated state's current value. */
class StateReaderLambda(private val state: State<*>, private val kind: Int) : () -> Float {
    override fun invoke(): Float = state.value as Float
}
