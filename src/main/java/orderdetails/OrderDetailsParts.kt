package orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.order.domain.OrderDetailsDomainModel
import app.orders2.OpenDialerForStore
import app.orders2.OpenMapToStore
import app.orders2.OrderRefundStatus
import app.store.model.StoreDomainModel
import app.ui.lambda.OpenDialerParams
import app.ui.lambda.OpenMapParams
import app.ui.renderPickupStore
import app.ui.toOrderAction
import com.quarera.pelredor.cvs.R

/*
 * The order details screen's parts (called by ScreenHelpersKt.OrderDetailsScreen and OrderDetailsInfoSection as
 * compiled code: the composer and the changed flags last).
 */

@Suppress("UNCHECKED_CAST")
private fun show(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The order is loading: a centred progress indicator. */
fun OrderDetailsLoading(composer: Composer, changed: Int) = show({
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}, composer)

/** A row of the order information: its title over its text (no text, no second line). */
fun OrderInfoItem(modifier: Modifier, title: String, text: String?, composer: Composer, changed: Int) = show({
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title)
        if (text != null) Text(text)
    }
}, composer)

/** The refund dialog, shown while [visible] holds true: the refund's state; OK closes it. */
fun OrderRefundDialog(
    modifier: Modifier?, visible: MutableState<Any?>, title: String?, text: String?, refundDetails: OrderRefundStatus?,
    composer: Composer, changed: Int,
) = show({
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = { TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.camera_error_dialog_ok)) } },
        modifier = modifier ?: Modifier,
        title = { Text(title ?: stringResource(R.string.faq_refund_item)) },
        text = {
            Text(
                text ?: stringResource(
                    if (refundDetails == OrderRefundStatus.REFUNDED) R.string.order_details_refund_info_in_payment_section_label
                    else R.string.order_details_refund_info_label,
                ),
            )
        },
    )
}, composer)

/**
 * The store sheet, shown while [visible] holds true: with the store's details loaded, OrderDetailsKt's pickup store
 * sheet (its order actions passed to [onAction]); else the pickup store's name and address, with directions (a map
 * action) and a call (a dialer action) passed to [onAction]. Closing it sets [visible] false.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
fun StoreDetailsSheet(
    visible: MutableState<Any?>, modifier: Modifier?, order: OrderDetailsDomainModel, store: StoreDomainModel?,
    onAction: (Any?) -> Unit, composer: Composer, changed: Int,
) = show({
    if (store != null) {
        renderPickupStore(visible as MutableState<Boolean>, orderDetails = order, store = store, onEvent = { event -> event.toOrderAction()?.let(onAction) })
        return@show
    }
    val pickup = order.store
    ModalBottomSheet(onDismissRequest = { visible.value = false }, modifier = modifier ?: Modifier) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(store?.name ?: pickup.name)
            Text("${pickup.address.streetAddress}, ${pickup.address.city}, ${pickup.address.stateCode} ${pickup.address.zipCode}")
            TextButton(onClick = {
                onAction(
                    OpenMapToStore(
                        OpenMapParams(
                            pickup.name, pickup.address.streetAddress, pickup.address.city, pickup.address.stateCode,
                            pickup.address.zipCode, pickup.coordinates.latitude, pickup.coordinates.longitude,
                        ),
                    ),
                )
            }) { Text(stringResource(R.string.order_details_store_directions)) }
            TextButton(onClick = { onAction(OpenDialerForStore(OpenDialerParams(pickup.phoneNumber))) }) {
                Text(stringResource(R.string.order_details_store_call))
            }
        }
    }
}, composer)
