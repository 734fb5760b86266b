@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package minisheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The mini-catalog sheet's close (ScreensKt.MiniCatalogSheet, kind 1): hides the sheet in scope, then marks it no
 * longer visible.
 */
class SheetActionLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visibleState: MutableState<Any?>?,
    private val kind: Int,
) : (Any?) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(action: Any?) {
        scope.launch { sheetState.hide() }.invokeOnCompletion { visibleState?.value = false }
    }
}
