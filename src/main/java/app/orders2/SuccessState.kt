package app.orders2

import orders.OrderProgressStatus
import app.order.domain.OrderDetails
import app.store.model.StoreDomainModel
import orders.OrderStatus

/**
 * orderDetails, progress, refund status and store info may be null, but infoBottomSheetContent is
 * always present whenever this state exists.
 */
data class SuccessState(
    val dataRefreshInProgress: Boolean,
    val orderStatus: OrderStatus,
    val orderDetails: OrderDetails?,
    val showPaymentSuccessSection: Boolean,
    val showPaymentFailedSection: Boolean,
    val showFooterSection: Boolean,
    val showStoreInInfoSection: Boolean,
    val showStoreInHeaderSection: Boolean,
    val showReorderButtonInHeaderSection: Boolean,
    val showOnlyReorderButtonInHeaderSection: Boolean,
    val showEstimatedPickupTimeInHeaderSection: Boolean,
    val orderProgressStatus: OrderProgressStatus?,
    val orderRefundStatus: OrderRefundStatus?,
    val infoBottomSheetContent: InfoBottomSheetContent,
    val storeInfoBottomSheetContent: StoreDomainModel?,
    val isFreeOrder: Boolean,
) : UiState()
