package app.gardevia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Watches the list's scrolling state and snaps it to the nearest item when scrolling stops.
 */
class GridCropFlowCollector(
    private val state: LazyListState,
    private val cellSize: Float,
    private val cols: Int,
    private val scope: CoroutineScope,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the value changes, so each scroll start and stop arrives
        // once.
        val cropFlow = snapshotFlow { state.isScrollInProgress }
        // This collection does not complete on its own.
        cropFlow.collect(GridSnapCollector(state, cellSize, cols, this.scope))
    }
}
