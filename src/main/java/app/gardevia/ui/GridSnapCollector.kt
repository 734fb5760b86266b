/*
 * Collects scroll-in-progress flags and, shortly after a scroll ends, animates the list to the
 * nearest whole item when it rests noticeably between two.
 */
package app.gardevia.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.round

class GridSnapCollector(
    private val state: LazyListState,
    private val cellSize: Float,
    private val cols: Int,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {
    suspend fun collectSnap(value: Boolean) {
        if (value) return
        // Once scrolling has stopped, snap to the nearest item if the list rests between items.
        delay(50)
        if (state.isScrollInProgress) return
        // The offset divides as Float: index 2, offset 30 and cellSize 100 give 2.3, which rounds
        // to 2 and is 0.3 away, past 0.10, so a snap starts.
        val pos = state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset / cellSize
        val nearest = round(pos).toInt().coerceIn(0, cols - 1)
        if (kotlin.math.abs(pos - nearest) > 0.10f) {
            scope.launch { state.animateScrollToItem(nearest) }
        }
    }

    override suspend fun emit(value: Boolean) = collectSnap(value)
}
