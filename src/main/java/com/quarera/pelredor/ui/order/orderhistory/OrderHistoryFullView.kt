package com.quarera.pelredor.ui.order.orderhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.navigation4.NavigationHelper
import content.ContentConfig
import orders.OrdersFlowScreen
import orders.OrdersFlowViewModel
import orders.UpdateOrderInfo
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import java.text.DateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * The order history list (OrderHistoryFragment's content): one row per order with its date, status, number of items
 * and total (the discounted total when there is one); a tap on a row goes to [onOrderClick]. No orders shows the
 * empty-history text. Opened for one order (the view model's orderId), it shows that order's screen instead ([OrderFlow]).
 */
@Composable
fun OrderHistoryFullView(orders: List<OrderHistory>, onOrderClick: (OrderHistory) -> Unit) {
    val viewModel: OrderHistoryViewModel = koinViewModel()
    val orderId = viewModel.orderId
    if (orderId != null) {
        OrderFlow(orderId, viewModel)
        return
    }
    if (orders.isEmpty()) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(R.string.order_history_empty_state_title), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.order_history_empty_state_explanation))
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(orders, key = { it.id }) { order ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { onOrderClick(order) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(order.creationDate)), fontWeight = FontWeight.Bold)
                Text(order.status.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) })
                Text(pluralStringResource(R.plurals.checkout_items_quantity, order.itemCount, order.itemCount))
                Text(
                    stringResource(
                        R.string.checkout_price_with_currency,
                        runCatching { Currency.getInstance(order.price.currency).symbol }.getOrDefault(order.price.currency),
                        String.format(Locale.getDefault(), "%.2f", order.price.discountedTotal ?: order.price.total),
                    ),
                )
            }
            HorizontalDivider()
        }
    }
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
