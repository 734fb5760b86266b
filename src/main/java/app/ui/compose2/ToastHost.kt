package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.status.StatusItemRow

/**
 * Shows the toasts of [store] (written from the debug menu's call): each as a snackbar with its message until its
 * duration is over (Short 4 s, Long 10 s), then it leaves the store. A toast replaced in the store starts again.
 */
@Composable
fun ToastHost(store: ItemListStore, modifier: Modifier = Modifier) {
    Column(modifier) {
        store.items.forEach { toast ->
            key(toast.internalId) { StatusItemRow(toast, store) }
        }
    }
}
