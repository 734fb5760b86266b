package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** lifecycle-runtime-compose's collectAsStateWithLifecycle under the name the debug menu's screen calls. */
@Composable
fun <T> StateFlow<T>.collectAsLifecycleState(): State<T> = collectAsStateWithLifecycle()
