package orderscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core2.c0_2
import app.orders.ui.OrderDetailsFooter
import app.orders.ui.OrderDetailsItemCard
import app.orders.ui.OrderDetailsPlaceholder
import app.orders2.ErrorState
import app.orders2.OrderAction
import app.orders2.OrderStatusViewModel
import app.orders2.RequestRefund
import app.orders2.RequestReorder
import app.orders2.RetryLoading
import app.orders2.SuccessState
import app.ui.CallbackWithTriple
import app.ui.renderOrderCard
import app.ui.renderPickupStore
import app.ui.toOrderAction
import com.quarera.pelredor.cvs.R
import content.ContentConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import orders.OrdersFlowScreen
import orders.OrdersFlowViewModel

/**
 * [OrdersFlowScreen]'s content slot: the live order status of the order that [contentConfig] names (its
 * [OrderStatusViewModel]): the order card (`app.ui.OrderDetailsKt`), the items, the price summary with the reorder button and, when the order has a
 * refund address, the refund request. A [RequestReorder] goes to [onReorderClicked] and a [RequestRefund] to
 * [onRequestRefundClicked] (each with the order's three values); the other actions go to the status view model.
 */
class OrdersContent(
    private val navController: c0_2?,
    private val viewModel: OrdersFlowViewModel?,
    private val onReorderClicked: hy.n,
    private val onRequestRefundClicked: hy.n,
    private val navigateToCart: hy.a_2,
    private val navigateToPhotoSelection: hy.a_2,
    private val contentConfig: ContentConfig?,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            contentConfig?.let { OrderStatusContent(padding, it.orderId, onReorderClicked, onRequestRefundClicked) }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun OrderStatusContent(padding: PaddingValues, orderId: String, onReorderClicked: hy.n, onRequestRefundClicked: hy.n) {
    val statusViewModel: OrderStatusViewModel = koinViewModel(key = "orderStatus-$orderId") { parametersOf(orderId) }
    val onAction: (OrderAction) -> Unit = { action ->
        when (action) {
            is RequestRefund -> onRequestRefundClicked(action.refundUrl, action.orderId, action.orderStatus)
            is RequestReorder -> onReorderClicked(action.orderId, action.orderStatus, action.itemCount)
            else -> statusViewModel.onEvent(action)
        }
    }
    Box(Modifier.fillMaxSize().padding(padding)) {
        when (val state = statusViewModel.stateFlow.collectAsState().value) {
            is SuccessState -> {
                val details = state.orderDetails ?: return
                // The order card's taps become order actions; its store row opens the pickup store sheet.
                val showStore = remember { mutableStateOf(false) }
                val onEvent: (SuccessState.Event) -> Unit = { event -> event.toOrderAction()?.let(onAction) ?: run { showStore.value = true } }
                val store = state.storeInfoBottomSheetContent
                if (showStore.value && store != null) renderPickupStore(showMap = showStore, orderDetails = details, store = store, onEvent = onEvent)
                LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
                    item { renderOrderCard(state = state, onEvent = onEvent) }
                    details.refundUrl?.let { refundUrl ->
                        item {
                            TextButton(onClick = { CallbackWithTriple(0, refundUrl, details.id, details.status, onAction).invoke() }) {
                                Text(stringResource(R.string.order_details_request_refund_button_label))
                            }
                        }
                    }
                    items(details.items) { item ->
                        OrderDetailsItemCard(item, details.price.currency)
                        HorizontalDivider()
                    }
                    item { OrderDetailsFooter(details) { onAction(RequestReorder(details.id, details.status, details.totalQuantity())) } }
                }
            }
            is ErrorState -> TextButton(onClick = { onAction(RetryLoading) }) { Text(stringResource(R.string.catalog_error_state_retry)) }
            else -> OrderDetailsPlaceholder()
        }
    }
}

/** [OrdersFlowScreen]'s restart: the same arguments, with changed or 1. */
class OrdersScreenRecompose(
    private val navController: c0_2?,
    private val onReorderClicked: hy.n,
    private val onRequestRefundClicked: hy.n,
    private val updateTopBarVisibility: (Boolean) -> Unit,
    private val navigateToCart: hy.a_2,
    private val navigateToPhotoSelection: hy.a_2,
    private val contentConfig: ContentConfig?,
    private val onBackPressed: hy.a_2,
    private val openHelpFlow: hy.m_2,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        OrdersFlowScreen(
            navController, onReorderClicked, onRequestRefundClicked, updateTopBarVisibility, navigateToCart,
            navigateToPhotoSelection, contentConfig, onBackPressed, openHelpFlow, composer, u1.q_2.N(changed or 1),
        )
    }
}
