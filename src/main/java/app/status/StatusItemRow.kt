package app.status

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ActiveToast
import app.ui.compose2.ItemListStore
import kotlinx.coroutines.delay

/**
 * One toast of [store] (written from app.debugmenu.DebugMenuFactory's toast list and app.ui.compose2.ToastHost): a
 * snackbar with its message until its duration is over (Short 4 s, Long 10 s), then it leaves the store.
 */
@Composable
fun StatusItemRow(item: ActiveToast, store: ItemListStore) {
    LaunchedEffect(Unit) {
        delay(if (item.visuals.duration == SnackbarDuration.Long) 10_000 else 4_000)
        store.items.removeAll { it.internalId == item.internalId }
    }
    Snackbar(Modifier.padding(8.dp)) { Text(item.visuals.message) }
}
