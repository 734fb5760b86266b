package material

import androidx.compose.runtime.State

/** The small holders DispatchingAction reads: kind 11 runs [ActionHolder.action], 13 and 14 read a value or flag. */
class ActionHolder(val action: () -> Unit)

class ValueHolder(val currentValue: Any?)

class FlagHolder(val flagState: State<Any?>)
