package app.ui.lambda


import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.order.domain.OrderDetailsStoreDomainModel
import app.order.domain.OrderHistoryItemDomainModel
import app.order.domain.OrderHistoryPriceDomainModel
import app.response.ApiError
import app.response.SuccessResult
import app.ui.common.OrderStatus
import app.util2.appSpacing
import com.quarera.pelredor.cvs.R
import com.quarera.services.analytics.tracker.OrderHistorySummary
import kotlinx.coroutines.flow.update
import theme.AppColors
import orders.isInProgress

// What OrderViewModel and OrderHistoryScreen name beside them: the view model's tracker and navigator, its load,
// the order list with its sections and the store actions of an order in progress.

/** OrderViewModel's tracker: the app's analytics logger (the load logs through it, as OrderHistoryTrackerImpl). */
typealias AnalyticsTracker = AnalyticsEventLogger

/** OrderViewModel's navigator: with no orders, whether the cart holds items picks the empty state. */
typealias AppNavigator = app.cart3.CartManager

fun AnalyticsTracker.trackAnalyticsEvent(event: String, params: Map<String, Any?>) = logEvent(event, params)

/** An order is in progress while its status is a progress step before the pickup (as the order sync counts it). */
internal fun isPending(status: String): Boolean = OrderStatus.fromValue(status).isInProgress()

/**
 * The order history's load (the body of the first commit's ActionSuspendLambda kind 0): with orders, logs
 * ui_orderHistory_ordersDataDisplayed and shows them, newest first, split into in progress and past; with none,
 * the empty state (NotCart when the cart holds items); when the history can't be read, the error state.
 */
internal suspend fun OrderViewModel.scheduleInitialSync() {
    when (val result = repository.getOrderHistory()) {
        is SuccessResult -> {
            val orders = result.data.orders.filterIsInstance<OrderHistoryItemDomainModel>().sortedByDescending { it.creationDate }
            if (orders.isNotEmpty()) {
                tracker.logEvent("ui_orderHistory_ordersDataDisplayed", mapOf("orders" to orders.map { OrderHistorySummary(it.id, it.status) }))
                val (upcoming, past) = orders.partition { isPending(it.status) }
                mutableState.update { OrdersSuccessState(upcoming, past, false, null, null) }
            } else {
                mutableState.update { if (navigator.cartItems.value.isEmpty()) OrdersEmptyState else OrdersEmptyWithContentState }
            }
        }
        is ApiError -> mutableState.update { OrdersErrorState }
    }
}

/**
 * A card's store action (OpenMapToStore, OpenDialerForStore): the order's store (its details) goes into the loaded
 * state as [request] puts it; the screen opens the map or the dialer and tells the view model (MapOpened,
 * DialerOpened), which clears it. When the order's details can't be read, nothing opens.
 */
internal suspend fun OrderViewModel.requestStore(orderId: String, request: OrdersSuccessState.(OrderDetailsStoreDomainModel) -> OrdersSuccessState) {
    val store = (repository.getOrder(orderId) as? SuccessResult)?.data?.store ?: return
    mutableState.update { if (it is OrdersSuccessState) it.request(store) else it }
}

/** The map's request for a store, as the order details' directions (app.ui.DispatchAction kind 0) make it. */
internal fun OrderDetailsStoreDomainModel.mapParams() = OpenMapParams(
    brand, address.streetAddress, address.city, address.stateCode, address.zipCode, coordinates.latitude, coordinates.longitude,
)

/** The error state's retry: loads the history again. */
@Suppress("UNUSED_PARAMETER")
fun OrderViewModel.reload(attributionEvents: AttributionEvents) = onEvent(PosterSection)

val OrderHistoryItemDomainModel.thumbnails: List<String> get() = images
val OrderHistoryItemDomainModel.createdAt: Long get() = creationDate
val OrderHistoryItemDomainModel.quantity: Int get() = itemCount
val OrderHistoryPriceDomainModel.currencyCode: String get() = currency

/** An order card's price. */
val AppColors.priceText: Color get() = primary

/** An order card's trailing arrow. */
val AppColors.iconTint: Color get() = onSurfaceVariant

/** The history's prices carry no shipping fee (the orders are picked up at a store). */
val OrderHistoryPriceDomainModel.shippingFee: Int get() = 0

/**
 * The loaded history: the orders in progress, then the past ones, each under its sticky header. A card's store
 * actions go to [onEvent] (the view model); a tap on a card goes to [onAction] as OpenOrder.
 */
@Composable
fun OrderList(state: OrdersSuccessState, onEvent: (OrderHistoryEvent) -> Unit, onAction: (OrderHistoryEvent) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(appSpacing.itemSpacing)) {
        orderSection(R.string.order_history_in_progress_title, state.pendingOrders, onEvent, onAction)
        orderSection(R.string.order_history_past_title, state.pastOrders, onEvent, onAction)
    }
}

/**
 * [modifier] animated as an item of [scope] with the default specs, for the Java item lambda (ListItemLambda kind 0):
 * Java can't reach LazyItemScope's default-argument bridge, which the first commit calls (`l0.d_2.a(scope, modifier, 7)`).
 */
fun animateItem(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.orderSection(
    label: Int,
    orders: List<Any>,
    onEvent: (OrderHistoryEvent) -> Unit,
    onAction: (OrderHistoryEvent) -> Unit,
) {
    if (orders.isEmpty()) return
    val header = StickyHeaderRenderer(label)
    stickyHeader(key = label) { header(this, 0) }
    // Each card is the first commit's item lambda (ListItemLambda kind 0): the card with its store actions; a tap on
    // it opens the order.
    val card = ListItemLambda(orders, onEvent, { order: OrderHistoryItemDomainModel -> onAction(OrderHistoryEvent.OpenOrder(order)) }, 0)
    items(orders.size, key = { (orders[it] as OrderHistoryItemDomainModel).id }, itemContent = card as @Composable LazyItemScope.(Int) -> Unit)
}

/** Below an order in progress: directions to its store and a call to it (SheetActionLambda's variants 0 and 1). */
@Composable
fun OrderContent(onAction: (OrderHistoryEvent) -> Unit, item: OrderHistoryItemDomainModel) {
    if (!isPending(item.status)) return
    Row(horizontalArrangement = Arrangement.spacedBy(appSpacing.itemSpacing)) {
        TextButton(onClick = { SheetActionLambda(onAction, item, 0).invoke() }) {
            Text(stringResource(R.string.order_details_store_directions))
        }
        TextButton(onClick = { SheetActionLambda(onAction, item, 1).invoke() }) {
            Text(stringResource(R.string.order_details_store_call))
        }
    }
}
