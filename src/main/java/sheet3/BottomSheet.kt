package sheet3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * material3's bottom sheet as its anchor lambda (app.assetview.ActionDispatcher kind 27) and its slot's restart lambda
 * (kind 26) name it: the state with its anchored state's current value, and the slot that renders the sheet's content.
 */
class BottomSheetState(val skipPartiallyExpanded: Boolean, val anchoredState: AnchoredState)

class AnchoredState(val currentValue: State<Any?>)

fun interface SheetSlot {
    fun render(composer: Composer, changed: Int)
}
