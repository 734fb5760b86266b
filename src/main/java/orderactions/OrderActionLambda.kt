package orderactions

import androidx.compose.runtime.MutableState
import app.analytics3.AnalyticsEventLogger
import app.orders2.NavigateToOrderItems
import app.orders2.OrderStatusViewModel
import app.orders2.RequestRefund
import app.orders2.RequestReorder
import app.orders2.ShowInfoBottomSheet
import app.orders2.SuccessState

/**
 * The order details content's actions (kind 2): the items, refund and reorder actions go to the screen's callbacks
 * (the refund with its url, order id and status, or, without a url, the refund dialog; the reorder with its order id, status and item count), the info
 * action opens the store sheet, and the others (refresh, retry, store map and dialer) go to the view model.
 */
class OrderActionLambda(
    private val tracker: AnalyticsEventLogger?,
    private val state: SuccessState,
    private val navigateToOrderItems: (Any?) -> Unit,
    private val onRequestRefundClicked: (Any?, Any?, Any?) -> Unit,
    private val onReorderClicked: (Any?, Any?, Any?) -> Unit,
    private val dialogVisible: MutableState<Any?>,
    private val sheetVisible: MutableState<Any?>,
    private val viewModel: OrderStatusViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (action) {
            is NavigateToOrderItems -> navigateToOrderItems(action.orderId)
            is RequestRefund ->
                if (action.refundUrl == null) dialogVisible.value = true
                else onRequestRefundClicked(action.refundUrl, action.orderId, action.orderStatus)
            is RequestReorder -> onReorderClicked(action.orderId, action.orderStatus, action.itemCount)
            ShowInfoBottomSheet -> sheetVisible.value = true
            is app.orders2.OrderAction -> viewModel.onEvent(action)
        }
    }
}
