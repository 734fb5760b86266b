package clicks

import app.orders2.PullToRefresh
import app.orders2.ShowInfoBottomSheet

/**
 * The order details' clicks as actions: kind 3 is the pull to refresh, kinds 4 and 5 the customer and the extra info
 * rows, which open the info sheet.
 */
class ClickLambda(private val onAction: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(if (kind == 3) PullToRefresh else ShowInfoBottomSheet)
}
