package orderdetails

import androidx.compose.runtime.MutableState

/** `rememberStateUpdatingModifier`'s callback (kind 4): each value it gets becomes the state's value. */
class StateUpdateLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
