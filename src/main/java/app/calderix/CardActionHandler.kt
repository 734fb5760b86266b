/*
 * Serves as the (CardAction) -> Unit callback for a card shown in a modal bottom sheet.
 * CardActionPrimary and CardActionSecondary each launch a coroutine in scope that animates
 * sheetState closed, then clear showSheet once the sheet is hidden. Any other action throws
 * NoWhenBranchMatchedException. The kind value selects between two branches whose handling is
 * currently identical.
 */
package app.calderix

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.product3.CardAction
import app.product3.CardActionPrimary
import app.product3.CardActionSecondary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class CardActionHandler(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val showSheet: MutableState<Boolean>,
    val kind: Int
) : (CardAction) -> Unit {
    override fun invoke(action: CardAction) {
        when (kind) {

            0 -> {

                when (action) {
                    CardActionPrimary -> scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // invokeOnCompletion also fires when the hide is cancelled, so the flag is
                        // cleared only if the sheet really ended up hidden; otherwise showSheet
                        // stays true and the sheet stays composed.
                        if (!sheetState.isVisible) showSheet.value = false
                    }
                    CardActionSecondary -> scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) showSheet.value = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

            }

            else -> {

                when (action) {
                    CardActionPrimary -> scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) showSheet.value = false
                    }
                    CardActionSecondary -> scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) showSheet.value = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

            }

        }
    }
}
