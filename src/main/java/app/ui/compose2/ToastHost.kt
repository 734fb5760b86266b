package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Shows the toasts of [store] (written from the debug menu's call): each as a snackbar with its message until its
 * duration is over (Short 4 s, Long 10 s), then it leaves the store. A toast replaced in the store starts again.
 */
@Composable
fun ToastHost(store: ItemListStore, modifier: Modifier = Modifier) {
    Column(modifier) {
        store.items.forEach { toast ->
            key(toast.internalId) {
                LaunchedEffect(Unit) {
                    delay(if (toast.visuals.duration == SnackbarDuration.Long) 10_000 else 4_000)
                    store.items.removeAll { it.internalId == toast.internalId }
                }
                Snackbar(Modifier.padding(8.dp)) { Text(toast.visuals.message) }
            }
        }
    }
}
