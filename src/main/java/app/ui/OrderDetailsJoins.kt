package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crosssell.ProductPricing
import app.order.domain.OrderDetails
import app.order.domain.OrderDetailsPriceDomainModel
import app.order.domain.OrderDetailsStoreAddressDomainModel
import app.order.domain.OrderDetailsStoreCoordinatesDomainModel
import app.order.domain.OrderDetailsStoreDomainModel
import app.orders2.InfoBottomSheetContent
import app.orders2.NavigateToOrderItems
import app.orders2.OrderAction
import app.orders2.OrderRefundStatus
import app.orders2.RequestRefund
import app.orders2.RequestReorder
import app.orders2.SuccessState
import app.store.model.OpeningHoursDomainModel
import app.store.model.StoreDomainModel
import app.ui.theme.AppTheme
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import com.quarera.pelredor.cvs.R
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import orders.OrderStatus

/*
 * Names that OrderDetailsKt reads on the order models under other names than the models give them. Its card state
 * (InfoBottomSheetContent there) is the loaded order status state [SuccessState]: status = orderStatus, the ready
 * subtitle gives way to the store row, showPickupDate = the estimated pickup time shown in the header, showStore and
 * showReorder = the header's store and reorder flags, hideRefundInfo = only the reorder button, refund = the refund
 * step, banner = the failed payment notice.
 */
internal val SuccessState.status: OrderStatus get() = orderStatus
internal val SuccessState.hideReadySubtitle: Boolean get() = showStoreInHeaderSection
internal val SuccessState.showPickupDate: Boolean get() = showEstimatedPickupTimeInHeaderSection
internal val SuccessState.showStore: Boolean get() = showStoreInHeaderSection
internal val SuccessState.showReorder: Boolean get() = showReorderButtonInHeaderSection
internal val SuccessState.hideRefundInfo: Boolean get() = showOnlyReorderButtonInHeaderSection
internal val SuccessState.refund: OrderRefundStatus? get() = orderRefundStatus
internal val SuccessState.banner: Int? get() = if (showPaymentFailedSection) R.string.order_details_payment_failed_banner else null

/** The order card's title and subtitle for each status. */
internal val OrderStatus.titleRes: Int
    get() = when (this) {
        OrderStatus.PERSISTED -> R.string.order_progress_received
        OrderStatus.POSTED -> R.string.order_progress_in_production
        OrderStatus.READY_FOR_PICKUP -> R.string.order_progress_ready_for_pickup
        OrderStatus.PICKED_UP, OrderStatus.PAID -> R.string.order_progress_picked_up
        OrderStatus.REFUND_PENDING -> R.string.order_refund_step_pending
        OrderStatus.REFUNDED -> R.string.order_details_refund_info_label
        else -> R.string.order_status_canceled_title
    }
internal val OrderStatus.subtitleRes: Int
    get() = when (this) {
        OrderStatus.PERSISTED, OrderStatus.POSTED -> R.string.order_status_in_progress_subtitle
        OrderStatus.READY_FOR_PICKUP -> R.string.order_status_ready_subtitle
        OrderStatus.PICKED_UP, OrderStatus.PAID -> R.string.order_status_picked_up_subtitle
        OrderStatus.REFUND_PENDING, OrderStatus.REFUNDED -> R.string.order_status_refund_subtitle
        else -> R.string.order_status_canceled_subtitle
    }

/** The label of each refund step under the refund bar. */
internal val OrderRefundStatus.labelRes: Int
    get() = when (this) {
        OrderRefundStatus.REFUND_PENDING -> R.string.order_refund_step_pending
        OrderRefundStatus.REFUNDED -> R.string.order_details_refund_info_label
    }

/** The opening hours row's weekday. */
internal val OpeningHoursDomainModel.weekDay: DayOfWeek get() = getDayOfWeek2()

/** The order's store, address, prices and pickup time as the card reads them. */
internal fun OrderDetailsStoreDomainModel.displayName(): String = "${getBrandDisplayName()} ${name}".trim()
internal val OrderDetailsStoreDomainModel.timeZone: String? get() = timezone
internal val OrderDetailsStoreDomainModel.location: OrderDetailsStoreCoordinatesDomainModel get() = coordinates
internal val OrderDetailsStoreAddressDomainModel.street: String get() = streetAddress
internal val OrderDetailsStoreAddressDomainModel.region: String get() = stateCode
internal val OrderDetailsPriceDomainModel.taxes: Double get() = taxAmount
internal val OrderDetails.pickupDate: Long? get() = estimatedPickupTime
internal fun ProductPricing.formatDateTime(timestamp: Long, timeZoneId: String?): String = formatTimestamp(timestamp, timeZoneId)

/** The order action a tap of the order card asks for; null for the store row, which opens the pickup store sheet. */
fun SuccessState.Event.toOrderAction(): OrderAction? = when (this) {
    is SuccessState.Event.OnReorderClicked -> RequestReorder(orderId, orderStatus, itemCount)
    is SuccessState.Event.OnRefundClicked -> RequestRefund(refundUrl, orderId, orderStatus)
    is SuccessState.Event.OnOrderClicked -> state.orderDetails?.let { NavigateToOrderItems(it.id) }
    is SuccessState.Event.OnCardReorderClicked -> state.orderDetails?.let { RequestReorder(it.id, it.status, it.totalQuantity()) }
    SuccessState.Event.OnStoreClicked -> null
}

/** The pickup store sheet's content: the brand icon with a close button, the store's address and its map. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PickupStoreMapContent(
    store: StoreDomainModel,
    gesturesEnabled: MutableState<Boolean>,
    cameraPositionState: CameraPositionState,
    orderDetails: OrderDetails,
    markerIconRes: Int,
    scope: CoroutineScope,
    sheetState: SheetState,
    showMap: MutableState<Boolean>,
    mapProperties: MutableState<MapProperties>,
    storeLatLng: LatLng,
    markerIcon: BitmapDescriptor,
    onEvent: (SuccessState.Event) -> Unit,
) {
    // Dragging the map must not drag the sheet.
    LaunchedEffect(cameraPositionState.isMoving) { gesturesEnabled.value = !cameraPositionState.isMoving }
    Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.large), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
        Row(Modifier.fillMaxWidth()) {
            Image(painterResource(markerIconRes), contentDescription = store.brand, modifier = Modifier.size(48.dp))
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { scope.launch { sheetState.hide() }.invokeOnCompletion { showMap.value = false } }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        val address = orderDetails.store.address
        renderItemInfo(Modifier.fillMaxWidth(), orderDetails.store.displayName(), listOf(address.street, address.city, address.region, address.zipCode).joinToString(", "))
        GoogleMap(Modifier.fillMaxWidth().height(240.dp), cameraPositionState = cameraPositionState, properties = mapProperties.value) {
            Marker(state = rememberMarkerState(position = storeLatLng), icon = markerIcon, title = store.name)
        }
    }
}

/** The order information sheet: the customer's name, email and phone, and when the order was placed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OrderDetailsSheetContent(
    modifier: Modifier,
    state: InfoBottomSheetContent,
    scope: CoroutineScope,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
) {
    Column(modifier.fillMaxWidth().padding(AppTheme.spacing.large), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        Row(Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.order_details_info_section_title), Modifier.weight(1f), fontWeight = FontWeight.Medium, style = AppTheme.typography.title)
            IconButton(onClick = { scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false } }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(state.fullName, fontWeight = FontWeight.Medium)
        Text(state.email)
        Text(state.phoneNumber)
        Text(ProductPricing.formatTimestamp(state.orderCreationTime, state.timezone), color = AppTheme.colors.mutedForeground)
    }
}
