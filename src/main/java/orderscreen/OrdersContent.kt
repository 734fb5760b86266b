package orderscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.core2.c0_2
import app.orders.ui.OrderDetailsPlaceholder
import app.orders2.ErrorState
import app.orders2.NavigateToOrderItems
import app.orders2.OrderAction
import app.orders2.OrderStatusViewModel
import app.orders2.RequestRefund
import app.orders2.RequestReorder
import app.orders2.RetryLoading
import app.orders2.SuccessState
import app.screens.ItemsLambda
import app.ui.CallbackWithTriple
import app.ui.renderOrderCard
import app.ui.renderPickupStore
import app.ui.toOrderAction
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.orders.navigation.OrdersScreens
import content.ContentConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import orders.OrdersFlowScreen
import orders.OrdersFlowViewModel

/**
 * [OrdersFlowScreen]'s content slot: a NavHost on [navController] over the order that [contentConfig] names. Its
 * details route shows the live order status (its [OrderStatusViewModel]): the order card (`app.ui.OrderDetailsKt`)
 * and, when the order has a refund address, the refund request; a tap of the card ([NavigateToOrderItems]) opens
 * the items route ([ItemsLambda]: the items, the price summary with the reorder button). A [RequestReorder] goes to
 * [onReorderClicked] and a [RequestRefund] to [onRequestRefundClicked] (each with the order's three values); the
 * other actions go to the status view model.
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
            val controller = navController
            if (controller != null && contentConfig != null) {
                // The order's routes: its details, whose items tap opens its items.
                NavHost(controller, OrdersScreens.OrderDetails(contentConfig.orderId), Modifier.fillMaxSize().padding(padding)) {
                    composable<OrdersScreens.OrderDetails> { entry ->
                        OrderStatusContent(entry.toRoute<OrdersScreens.OrderDetails>().id, onReorderClicked, onRequestRefundClicked) {
                            controller.navigate(OrdersScreens.OrderItems(it))
                        }
                    }
                    composable<OrdersScreens.OrderItems> { entry -> ItemsLambda(onReorderClicked, 1)(this, entry, currentComposer, 0) }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun OrderStatusContent(orderId: String, onReorderClicked: hy.n, onRequestRefundClicked: hy.n, onOrderItems: (String) -> Unit) {
    val statusViewModel: OrderStatusViewModel = koinViewModel(key = "orderStatus-$orderId") { parametersOf(orderId) }
    val onAction: (OrderAction) -> Unit = { action ->
        when (action) {
            is RequestRefund -> onRequestRefundClicked(action.refundUrl, action.orderId, action.orderStatus)
            is RequestReorder -> onReorderClicked(action.orderId, action.orderStatus, action.itemCount)
            is NavigateToOrderItems -> onOrderItems(action.orderId)
            else -> statusViewModel.onEvent(action)
        }
    }
    Box(Modifier.fillMaxSize()) {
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
