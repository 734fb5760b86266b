package app.gardevia.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CropReadyWaiter(
    private val targetIndex: Int,
    private val triggerKey: String?,
    private val loadTriggered: Boolean,
    private val state: LazyGridState,
    private val isCropReady: MutableState<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Scroll to the requested item if there is one, then mark the crop as ready.
        val shouldScroll = targetIndex >= 0 && triggerKey == null && (isCropReady.value || loadTriggered)
        // A negative targetIndex means no target, and a non-null triggerKey also suppresses the
        // scroll.
        if (shouldScroll) {
            state.scrollToItem(targetIndex)
        }
        // Set after the suspending scroll returns, and also when no scroll happens.
        isCropReady.value = true
    }
}
