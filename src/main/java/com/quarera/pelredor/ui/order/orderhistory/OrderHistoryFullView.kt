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
import androidx.compose.runtime.collectAsState
import app.order.domain.OrderDetails
import app.ui.lambda.OrderDetailsEvent
import app.orders.ui.OrderDetailsFooter
import app.orders.ui.OrderDetailsItemCard
import app.orders.ui.OrderDetailsPlaceholder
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
 * empty-history text. Opened for one order (the view model's orderId), it shows that order's details instead.
 */
@Composable
fun OrderHistoryFullView(orders: List<OrderHistory>, onOrderClick: (OrderHistory) -> Unit) {
    val viewModel: OrderHistoryViewModel = koinViewModel()
    if (viewModel.orderId != null) {
        OrderDetailsView(viewModel.orderDetails.collectAsState().value, viewModel::onEvent)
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

/** One order's details: its items (image, name, quantity, price), the price summary and the reorder button ([onEvent]); a placeholder while loading. */
@Composable
private fun OrderDetailsView(details: OrderDetails?, onEvent: (OrderDetailsEvent) -> Unit) {
    if (details == null) {
        OrderDetailsPlaceholder()
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        items(details.items) { item ->
            OrderDetailsItemCard(item, details.price.currency)
            HorizontalDivider()
        }
        item { OrderDetailsFooter(details, onEvent) }
    }
}
