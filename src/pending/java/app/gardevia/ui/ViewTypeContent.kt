/*
 * Fills one AnimatedContent state by view type: for PlancheToggle, a filter panel with a
 * remembered item selector and state and content callbacks; for any other view type, a full-size
 * carousel of the success state's items. The MutableState fields are either read here or handed to
 * callbacks that share them.
 */
package app.gardevia.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.gardevia.callbacks.StateUpdateCallback
import app.gardevia.content.MapContentCallback
import app.cropper.GardeViaSuccessState
import app.cropper.PlancheActionBase
import app.cropper.PlancheToggle
import app.gardevia.selection.GridItemSelector

class ViewTypeContent(
    private val result: GardeViaSuccessState,
    private val backgroundColor: Int,
    private val originalNumber: Int,
    private val dragCorner: Int,
    private val onTabSelected: (Any) -> Unit,
    private val buttonHeight: LazyGridState,
    private val cashBackType: Map<String, String>,
    private val contentPadding: PagerState,
    private val singleCount: MutableState<String>,
    private val showStatusBar: MutableState<Boolean>,
    private val onClick: MutableState<String>,
    private val hideStatusBar: MutableState<Boolean>,
    private val marker1: MutableState<Boolean>,
    private val marker2: MutableState<Boolean>,
    private val marker3: MutableState<Boolean>,
    private val alpha: MutableState<Boolean>,
    private val marker: MutableState<Boolean>,
    private val gridSize: State<Int>,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, viewType: PlancheActionBase) {
        if (viewType is PlancheToggle) {
            val modifier = Modifier.fillMaxSize()
            // Reading these values here makes this call recompose when the query text or the
            // status bar flag changes.
            val query = singleCount.value
            val statusBarVisible = showStatusBar.value
            // Rebuilt only when one of these five values changes; the MutableState holders it also
            // receives are not keys.
            val onItemSelected = remember(result, backgroundColor, originalNumber, dragCorner, onTabSelected) {
                GridItemSelector(
                    result, backgroundColor, originalNumber, dragCorner, onTabSelected,
                    singleCount, onClick, hideStatusBar, marker1,
                )
            }
            // No keys, so one instance is kept for as long as this branch stays composed.
            val onStateUpdate = remember { StateUpdateCallback(marker2, onClick, marker3, alpha, 17) }
            // Recreated when the cashBackType map instance changes.
            val itemContent = remember(cashBackType) { MapContentCallback(cashBackType, 17) }
            renderFilterPanel(result, onItemSelected, modifier, buttonHeight, query, statusBarVisible, onStateUpdate, itemContent)
        } else {
            // The carousel receives the pager state and the current marker and gridSize values, so
            // changes to either state recompose it.
            renderItemCarousel(
                result.items, onTabSelected, Modifier.fillMaxSize(), contentPadding,
                result.isEditing, marker.value, gridSize.value,
            )
        }
    }
}
