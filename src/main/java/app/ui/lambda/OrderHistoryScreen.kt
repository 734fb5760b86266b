/*
 * Renders the order history screen with Compose: a view-model state picks between error, loading,
 * two empty variants and a loaded list. The loaded list sits inside a pull-to-refresh container.
 * Order cards show thumbnails, status, date, item count and a total price. Events go two ways:
 * refresh and one-shot confirmations go to the view model's onEvent, while navigation requests
 * such as picking photos or showing the cart go to the caller's onAction. Map and dialer requests
 * arrive as fields of the success state and are acknowledged back to the view model once handled.
 */
package app.ui.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import java.util.Date
import app.order.domain.OrderHistoryItemDomainModel
import app.ui.common.OrderStatus
import app.analytics3.AttributionEvents
import app.util2.EmptyState
import app.util2.ErrorState
import app.util2.OrderHistoryLoading
import app.util2.OrderStatusChip
import app.util2.PhotoStack
import app.util2.appColors
import app.util2.appElevation
import app.util2.appShapes
import app.util2.appSpacing
import app.util2.clickAction
import app.util2.currencySymbol
import app.util2.dialPhone
import app.util2.formatAmount
import app.util2.formatOrderDate
import app.util2.openMapLocation
import app.util2.rememberClickAction
import app.util2.trailingIcon
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Builds one tappable card for an order, and the optional content slot is drawn below the summary
 * row inside the same card background.
 */
@Composable
fun OrderCard(
    modifier: androidx.compose.ui.Modifier,
    item: OrderHistoryItemDomainModel,
    onAction: (OrderHistoryItemDomainModel) -> Unit,
    content: @Composable () -> Unit = {},
) {
    // Modifier order matters here. The first padding, placed before shadow and background, acts as
    // an outer margin, so the tap area spans it too. The final padding insets the content inside
    // the rounded background.
    Column(
        modifier = modifier
            .clickAction(rememberClickAction { onAction(item) })
            .padding(horizontal = appSpacing.horizontalPadding)
            .shadow(elevation = appElevation.card, shape = appShapes.card)
            .background(color = appColors.cardBackground, shape = appShapes.card)
            .padding(appSpacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(appSpacing.contentPadding),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = appSpacing.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(appSpacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At most three photos of the order are shown in the stack
            PhotoStack(photos = item.thumbnails.take(3).reversed())
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(appSpacing.contentPadding),
            ) {
                // The raw status value is mapped through OrderStatus.fromValue before the chip
                // renders it.
                OrderStatusChip(status = OrderStatus.fromValue(item.status))
                Text(
                    text = formatOrderDate(Date(item.createdAt)),
                    fontWeight = FontWeight.Bold,
                )
                // The quantity is passed twice: once to choose the plural form and once as the
                // format argument shown in the text.
                Text(
                    text = pluralStringResource(R.plurals.checkout_items_quantity, item.quantity, item.quantity),
                )
                val price = item.price
                // The discounted total, when present, replaces the regular total
                Text(
                    text = stringResource(
                        R.string.checkout_price_with_currency,
                        currencySymbol(price.currencyCode),
                        formatAmount((price.discountedTotal ?: price.total) + price.shippingFee.toFloat()),
                    ),
                    color = appColors.priceText,
                )
            }
            Image(
                imageVector = trailingIcon,
                contentDescription = trailingIcon.name,
                modifier = Modifier.size(40.dp),
                colorFilter = ColorFilter.tint(appColors.iconTint),
            )
        }
        content()
    }
}

/**
 * Wraps OrderCard and fills its content slot with OrderContent, which receives the same onAction
 * callback and item.
 */
@Composable
fun OrderCardWithActions(
    modifier: androidx.compose.ui.Modifier,

    item: OrderHistoryItemDomainModel,
    onAction: Function1<OrderHistoryEvent, Unit>,
    onRemove: (OrderHistoryItemDomainModel) -> Unit,
) {
    OrderCard(
        modifier = modifier,
        item = item,
        onAction = onRemove,
        content = {
            OrderContent(onAction, item)
        },
    )
}

/**
 * Defaults resolve AttributionEvents and OrderViewModel through Koin, so callers normally pass
 * only onAction.
 */
@Composable
fun OrderHistoryContent(
    attributionEvents: AttributionEvents = koinInject(),
    viewModel: OrderViewModel = koinViewModel(),
    onAction: Function1<OrderHistoryEvent, Unit>,
) {
    val context = LocalContext.current
    // Reading the collected value here makes the whole when block recompose whenever the view
    // model emits a new state.
    val state = viewModel.state.collectAsState().value
    when (state) {
        // Retry asks the view model to reload and hands it the injected attribution events.
        OrderHistoryState.Error -> ErrorState(
            onRetry = { viewModel.reload(attributionEvents) },
        )

        OrderHistoryState.Loading -> OrderHistoryLoading()

        // The two empty variants differ in icon, texts and the caller event they fire:
        // SelectPhotos here, ShowCart for NotCart.
        OrderHistoryState.Empty -> EmptyState(
            R.drawable.ic_empty_order_history_cart_not_empty_24dp,
            R.string.order_history_empty_state_title,
            R.string.order_history_empty_state_explanation,
            R.string.order_history_empty_state_select_photos,
            { onAction(OrderHistoryEvent.SelectPhotos) },
        )

        OrderHistoryState.NotCart -> EmptyState(
            R.drawable.ic_empty_order_history_24dp,
            R.string.order_history_empty_state_not_cart_title,
            R.string.order_history_empty_state_not_cart_explanation,
            R.string.order_history_empty_state_show_cart,
            { onAction(OrderHistoryEvent.ShowCart) },
        )

        is OrdersSuccessState -> {
            // The list gets the view model's onEvent for refresh and internal events, while
            // onAction stays the caller's callback.
            LoadedOrderHistory(
                state = state,
                onEvent = viewModel::onEvent,
                onAction = onAction,
            )
            // One-shot requests: handle them, then tell the view model they were consumed
            state.openMapParams?.let {
                // This runs during composition, so while openMapParams stays non-null every
                // recomposition would open the map again. Sending MapOpened afterward tells the
                // view model the request was consumed.
                openMapLocation(
                    context,
                    name = it.name,
                    street = it.street,
                    city = it.city,
                    state = it.stateCode,
                    zip = it.zipCode,
                    latitude = it.latitude,
                    longitude = it.longitude,
                )
                viewModel.onEvent(OrderHistoryEvent.MapOpened)
            }

            state.openDialerParams?.let {
                // The dialer request follows the same pattern: open it once, then report
                // DialerOpened.
                dialPhone(context, it.phoneNumber)
                viewModel.onEvent(OrderHistoryEvent.DialerOpened)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadedOrderHistory(
    modifier: androidx.compose.ui.Modifier = Modifier,
    state: OrdersSuccessState,
    onEvent: (OrderHistoryEvent) -> Unit,
    onAction: Function1<OrderHistoryEvent, Unit>,
) {
    // The same remembered pull state is passed to both the box and its indicator, so the indicator
    // follows the user's drag.
    val pullToRefreshState = rememberPullToRefreshState()
    // Both the box and the indicator read dataRefreshInProgress, so the spinner stays visible
    // until the state reports the refresh finished. A pull only sends Refresh to onEvent.
    PullToRefreshBox(
        isRefreshing = state.dataRefreshInProgress,
        onRefresh = { onEvent(OrderHistoryEvent.Refresh) },
        modifier = modifier.fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = state.dataRefreshInProgress,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        },
        content = {
            OrderList(state, onEvent, onAction)
        },
    )
}
