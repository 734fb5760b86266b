package app.ui.screens

import app.order.domain.OrderDetailsDomainModel
import app.orders2.OrderAction
import app.orders2.OrderRefundStatus
import app.orders2.OrderStatusViewModel
import app.orders2.SuccessState
import app.orders2.UiState
import app.store.model.StoreDomainModel
import com.quarera.core.model.product.SizeDomainModel
import com.quarera.core.model.product.SpecsDomainModel
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.flow.StateFlow
import orders.OrderProgressStatus

/*
 * Names that ScreenHelpersKt (ScreenHelpersKt.kt) reads on the app's models under other names than the models
 * give them.
 */

/** The specs: orientations = supportedOrientations, a print's height = the size's max, its width = the min. */
internal val SpecsDomainModel.orientations: List<String> get() = supportedOrientations
internal val SizeDomainModel.height: Float get() = max
internal val SizeDomainModel.width: Float get() = min

/** The label of each step under the order progress bar (`status.labelRes` in OrderProgressStatusBar). */
internal val OrderProgressStatus.labelRes: Int
    get() = when (this) {
        OrderProgressStatus.RECEIVED -> R.string.order_progress_received
        OrderProgressStatus.IN_PRODUCTION -> R.string.order_progress_in_production
        OrderProgressStatus.READY_FOR_PICKUP -> R.string.order_progress_ready_for_pickup
        OrderProgressStatus.PICKED_UP -> R.string.order_progress_picked_up
    }

/**
 * The order details screen reads the order status view model (as its callers pass it) under its own names: uiState
 * = the state flow, handleEvent = onEvent; on the loaded state, order = the order's details, store = the pickup
 * store, refundDetails = the refund step, isRefreshing = a refresh in progress. The order model keeps no reference
 * apart from its id, so reference is null.
 */
internal val OrderStatusViewModel.uiState: StateFlow<UiState> get() = stateFlow

internal fun OrderStatusViewModel.handleEvent(event: OrderAction) = onEvent(event)

internal val SuccessState.order: OrderDetailsDomainModel get() = checkNotNull(orderDetails) { "a loaded order has details" }
internal val SuccessState.store: StoreDomainModel? get() = storeInfoBottomSheetContent
internal val SuccessState.refundDetails: OrderRefundStatus? get() = orderRefundStatus
internal val SuccessState.isRefreshing: Boolean get() = dataRefreshInProgress
internal val OrderDetailsDomainModel.reference: String? get() = null
