package orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.domain.OrderDetails
import app.orders.ui.OrderDetailsFooter
import app.orders.ui.OrderDetailsItemCard
import app.ui.lambda.OrderDetailsEvent

/**
 * The order items screen's content (RenderAction kind 1 replays it): one row per item of [order], then its price
 * summary with the reorder button, whose [OrderDetailsEvent.OnReorderSelected] goes to [onEvent].
 */
@Composable
fun OrderDetailsContent(order: OrderDetails, onEvent: (OrderDetailsEvent) -> Unit) {
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(order.items) { item -> OrderDetailsItemCard(item, order.price.currency) }
        item { OrderDetailsFooter(order, onEvent) }
    }
}
