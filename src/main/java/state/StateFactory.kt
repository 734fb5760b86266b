package state

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** create(model): a Compose state holding [model] (DispatchingAction kinds 9 and 26). */
object StateFactory {
    fun create(model: Any): State<Any> = mutableStateOf(model)
}
