package com.quarera.pelredor.ui.order.orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.lambda.OrderHistoryContent
import app.ui.lambda.OrderHistoryEvent
import androidx.fragment.app.FragmentActivity
import app.navigation4.NavigationHelper
import content.ContentConfig
import orders.OrdersFlowScreen
import orders.OrdersFlowViewModel
import orders.UpdateOrderInfo
import org.koin.androidx.compose.koinViewModel
import com.quarera.pelredor.ui.main.MainActivity

/**
 * The orders tab's content (OrderHistoryFragment's): the order history screen (app/ui/lambda's OrderHistoryContent on
 * OrderViewModel: loading, error, empty, the orders in progress and the past ones); a tap on an order goes to
 * [onOrderClick], the empty states' calls to action to the gallery tab or the cart. [orders] (the fragment's view model's) is
 * unused: the screen reads the history through OrderViewModel. Opened for one order (the view
 * model's orderId), it shows that order's screen instead ([OrderFlow]).
 */
@Composable
fun OrderHistoryFullView(orders: List<OrderHistory>, onOrderClick: (OrderHistory) -> Unit) {
    val viewModel: OrderHistoryViewModel = koinViewModel()
    val orderId = viewModel.orderId
    if (orderId != null) {
        OrderFlow(orderId, viewModel)
        return
    }
    // The orders tab lives in MainActivity, whose tab navigation opens the cart and the gallery.
    val activity = LocalContext.current as MainActivity
    OrderHistoryContent(onAction = { event ->
        when (event) {
            is OrderHistoryEvent.OpenOrder -> onOrderClick(event.order)
            OrderHistoryEvent.ShowCart -> activity.navigateToCart()
            OrderHistoryEvent.SelectPhotos -> activity.navigateToGallery()
            else -> Unit
        }
    })
}

/**
 * The screen of one order: [OrdersFlowScreen] on the order's live status. Its reorder button puts the order's items
 * back in the cart; its refund request goes to the orders flow's view model, which opens help for the order's refund
 * (NavigationHelper.openHelpWithRefund).
 */
@Composable
private fun OrderFlow(orderId: String, viewModel: OrderHistoryViewModel) {
    val activity = LocalContext.current as FragmentActivity
    val flowViewModel: OrdersFlowViewModel = koinViewModel(viewModelStoreOwner = activity)
    val onReorderClicked: hy.n = remember(viewModel) { { id, _, _ -> viewModel.reorder(id as String) } }
    val onRequestRefundClicked: hy.n = remember(flowViewModel) {
        { refundUrl, id, _ -> flowViewModel.onEvent(UpdateOrderInfo(refundUrl as String, id as String)) }
    }
    val openHelpFlow: hy.m_2 = remember(activity) {
        { refundUrl, id -> NavigationHelper.openHelpWithRefund(activity, true, id as String?, refundUrl as String?) }
    }
    OrdersFlowScreen(
        null, onReorderClicked, onRequestRefundClicked, {}, {}, {}, ContentConfig(orderId), {}, openHelpFlow,
        currentComposer, 0,
    )
}
