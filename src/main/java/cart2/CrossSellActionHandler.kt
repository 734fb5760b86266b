/*
 * Callable handler that turns cross-sell card actions into visibility changes, dismissal counts
 * and placement callbacks. The variant picks the print or the folded card branch. In either branch
 * AddCrossSell hides the card and reports that branch's placement through onAction. NoThanks and
 * Close both hide the card and add one to that branch's dismiss count on the checker. Other
 * actions change nothing.
 */
package cart2

import androidx.compose.runtime.MutableState
import app.crosssell.internal.CrossSellPlacement
import com.quarera.pelredor.features.crosssell.AddCrossSell
import com.quarera.pelredor.features.crosssell.Close
import com.quarera.pelredor.features.crosssell.NoThanks
import crossselling.CrossSellAction
import crosssell2.CrossSellChecker
import crosssell2.CrossSellCounters

class CrossSellActionHandler(
    private val onAction: (CrossSellPlacement) -> Unit,
    private val checker: CrossSellChecker,
    private val visibility: MutableState<Any?>,
    // 0 handles the print cross-sell, any other value the folded card cross-sell
    private val variant: Int,
) : (CrossSellAction) -> Unit {
    /**
     * Every branch yields Unit, so invoke fits the (CrossSellAction) -> Unit type. For example,
     * variant 3 with Close adds one to foldedCardDismissCount and leaves printDismissCount as it
     * was.
     */
    override fun invoke(action: CrossSellAction) = when (variant) {
        0 -> when (action) {
            is AddCrossSell -> {
                // visibility is a Compose MutableState, so writing false here notifies any
                // composable reading it.
                visibility.value = false
                onAction(CrossSellPlacement.Print)
            }

            is NoThanks -> {
                (checker as CrossSellCounters).printDismissCount++
                visibility.value = false
            }

            is Close -> {
                (checker as CrossSellCounters).printDismissCount++
                visibility.value = false
            }

            else -> Unit
        }

        else -> when (action) {
            is AddCrossSell -> {
                visibility.value = false
                onAction(CrossSellPlacement.FoldedCard)
            }

            is NoThanks -> {
                (checker as CrossSellCounters).foldedCardDismissCount++
                visibility.value = false
            }

            is Close -> {
                (checker as CrossSellCounters).foldedCardDismissCount++
                visibility.value = false
            }

            else -> Unit
        }
    }
}
