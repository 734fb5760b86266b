/*
 * Wraps a snackbar message in a suspend block that can be handed to launch; running it shows the
 * text on the host held by the given state.
 */
package app.confirmation

import androidx.compose.material3.SnackbarDuration
import app.ui.compose2.SnackBarState
import kotlinx.coroutines.CoroutineScope

class DelayedActionLambda(
    private val state: SnackBarState,
    private val text: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Kinds 3 to 5 show the snackbar with its default duration, all others with a long one
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or its action is taken, so the
        // launching coroutine stays active for that whole time.
        when (kind) {
            0 -> state.snackBarHostState.showSnackbar(text, duration = SnackbarDuration.Long)
            1 -> state.snackBarHostState.showSnackbar(text, duration = SnackbarDuration.Long)
            2 -> state.snackBarHostState.showSnackbar(text, duration = SnackbarDuration.Long)
            3 -> state.snackBarHostState.showSnackbar(text)
            4 -> state.snackBarHostState.showSnackbar(text)
            5 -> state.snackBarHostState.showSnackbar(text)
            else -> state.snackBarHostState.showSnackbar(text, duration = SnackbarDuration.Long)
        }
    }
}
