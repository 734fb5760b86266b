/*
 * Describes an order view once it has loaded: the status, details, progress and refund status, and
 * the contents of both info sheets. Each boolean flag turns one section or button on or off. The
 * nested events carry either plain fields or the whole state.
 */
package app.orders2

import orders.OrderProgressStatus
import app.order.domain.OrderDetails
import app.store.model.StoreDomainModel
import orders.OrderStatus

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
) : UiState() {
    /** The taps of the order card, payment recap and footer (`app.ui.OrderDetailsKt` reads this state under the name InfoBottomSheetContent). */
    sealed class Event {
        /**
         * Carries the same three fields as RequestReorder.
         */
        data class OnReorderClicked(val orderId: String, val orderStatus: String, val itemCount: Int) : Event()
        data class OnRefundClicked(val refundUrl: String?, val orderId: String, val orderStatus: String) : Event()
        data class OnOrderClicked(val state: SuccessState) : Event()
        /**
         * A data object, because a store tap carries no data.
         */
        data object OnStoreClicked : Event()
        data class OnCardReorderClicked(val state: SuccessState) : Event()
    }
}
