/*
 * Loads one order by id and turns it into a screen state made of display flags, contact details
 * and optional store info. The exposed state flow begins as loading. The first subscription starts
 * refresh, and so does a new one arriving after the 5-second sharing window has lapsed. Refresh
 * fetches the order, then the store data, and writes either a success state or an error state.
 * Pull-to-refresh first marks an existing success state as refreshing and then reloads, retry
 * reloads directly, and every other action is ignored here.
 */
package app.orders2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart2.CartRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orders.OrderProgressStatus
import app.coroutines4.OrderRepository
import orders.OrderStatus
import app.response.ApiError
import app.response.SuccessResult
import app.store.model.StoreDomainModel

class OrderStatusViewModel(
    private val orderId: String,
    private val orderRepository: OrderRepository,
    private val appContext: CartRepository,
    private val infoRepository: InfoRepository,
) : ViewModel() {

    /**
     * Backing state that refresh and onEvent write to; the public flow below mirrors it.
     */
    private val _stateFlow = MutableStateFlow<UiState>(LoadingState.instance)
    /**
     * The refresh in onStart runs when the upstream collection starts, so screens never call
     * refresh for the first load. WhileSubscribed(5_000) keeps that collection alive for 5 seconds
     * after the last subscriber leaves.
     */
    val stateFlow: StateFlow<UiState> = _stateFlow.onStart { refresh() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LoadingState.instance,
    )

    fun refresh() {
        // Launches and returns at once, so two quick calls can run two fetches whose results land
        // in either order.
        viewModelScope.launch {
            when (val orderResult = orderRepository.getOrder(orderId)) {
                is SuccessResult -> {
                    val order = orderResult.value

                    // The store fetch below suspends inside this update block. If another write
                    // lands first, update runs the block again, and the fetch can repeat.
                    _stateFlow.update {
                        val status = OrderStatus.parse(order.status)

                        // Only these two raw status strings count as failed; a parsed OrderStatus
                        // is not consulted.
                        val isFailed = order.status == "failed" || order.status == "failed_permanently"
                        val isShowPaymentSuccessSection = OrderStatus.isSettled(order.status)

                        // Besides settled statuses, picked_up and paid also count as paid, and
                        // that alone decides whether the footer shows.
                        val isPaid =
                            OrderStatus.isSettled(order.status) || order.status == "picked_up" || order.status == "paid"
                        // This is the opposite of the header flag below: the store shows in the
                        // info section for every status except ready_for_pickup, and in the header
                        // only for it.
                        val isStoreClicked = order.status != "ready_for_pickup"
                        val isShowFooterVisible = isPaid
                        val isShowPaymentFailedSection = isFailed

                        val isShowReorderButton =
                            order.status == "refund_pending" || order.status == "refunded" || order.status == "payment_canceled" || order.status == "destroyed"
                        // destroyed is also in the reorder set above, so whenever this flag is
                        // true the reorder flag is true as well.
                        val isShowDeleteButton = order.status == "destroyed"
                        val isShowStoreInHeaderSection = order.status == "ready_for_pickup"

                        val isShowEstimatedPickupTimeInHeaderSection =
                            order.status == "persisted" || order.status == "posted"
                        // Both lookups match entries against the parsed status and give null when
                        // no entry matches.
                        val orderProgressStatus =
                            OrderProgressStatus.entries.find { it.status == OrderStatus.parse(order.status) }
                        val orderRefundStatus =
                            OrderRefundStatus.entries.find { it.status == OrderStatus.parse(order.status) }

                        // Despite its name, this holds the user's full name, for example "Ann" and
                        // "Lee" become "Ann Lee".
                        val address = listOf(
                            order.user.firstname,
                            order.user.lastname
                        ).joinToString(" ")

                        // Prefers the first pickup entry, then the first paid entry. pickedUpAt becomes
                        // null if none matches or its date is not a whole number.
                        val pickedUpAtStatus = order.statuses.firstOrNull {
                            it.status == "picked_up"
                        } ?: order.statuses.firstOrNull {
                                    it.status == "paid"
                        }

                        // A failed store fetch gives null here, and the order still reaches the
                        // success state.
                        val storeBottomSheetContent: StoreDomainModel? = requestOrderInfo(
                            storeId = order.store.id,
                            productIds = order.items.map { it.productId }
                        )

                        // The dataRefreshInProgress value of false here ends a pull-to-refresh.
                        SuccessState(
                            dataRefreshInProgress = false,
                            orderStatus = status,
                            orderDetails = order,
                            showPaymentSuccessSection = isShowPaymentSuccessSection,
                            showPaymentFailedSection = isShowPaymentFailedSection,
                            showFooterSection = isShowFooterVisible,
                            showStoreInInfoSection = isStoreClicked,
                            showStoreInHeaderSection = isShowStoreInHeaderSection,
                            showReorderButtonInHeaderSection = isShowReorderButton,
                            showOnlyReorderButtonInHeaderSection = isShowDeleteButton,
                            showEstimatedPickupTimeInHeaderSection = isShowEstimatedPickupTimeInHeaderSection,
                            orderProgressStatus = orderProgressStatus,
                            orderRefundStatus = orderRefundStatus,
                            infoBottomSheetContent = InfoBottomSheetContent(
                                fullName = address,
                                email = order.user.email,
                                phoneNumber = order.user.phoneNumber,
                                orderCreationTime = order.dateCreation,
                                orderEstimatedPickupTime = order.estimatedPickupTime,
                                orderPickupTime = pickedUpAtStatus?.date?.toLongOrNull(),
                                timezone = order.store.timezone
                            ),
                            storeInfoBottomSheetContent = storeBottomSheetContent,
                            isFreeOrder = (order.price.discountedTotal ?: order.price.total) == 0.0,
                        )
                    }
                }

                is ApiError -> {
                    // Any previous success data is replaced, so a failed pull-to-refresh clears
                    // the visible order.
                    _stateFlow.update { ErrorState.instance }
                }
            }
        }
    }

    private suspend fun requestOrderInfo(
        storeId: String,
        productIds: List<String>
    ): StoreDomainModel? {
        // The store id is passed as the location argument, and the product ids of all order items
        // are sent together in one call.
        return infoRepository.fetchOrderInfo(
            location = storeId,
            ids = productIds.toList()
        ).valueOrNull()
    }

    fun onEvent(event: OrderAction) {
        // Navigation, dialer, map, refund, reorder and bottom-sheet actions change no state here.
        when (event) {
            is NavigateToOrderItems,
            is RequestRefund,
            is RequestReorder,
            is OpenDialerForStore,
            ShowInfoBottomSheet -> Unit
            is OpenMapToStore -> Unit

            PullToRefresh -> {
                // Only a success state is flagged as refreshing, so its data stays on screen while
                // reloading; loading and error states are left unchanged.
                _stateFlow.update { current ->
                    when (current) {
                        is SuccessState -> current.copy(dataRefreshInProgress = true)
                        else -> current
                    }
                }

                refresh()
            }

            RetryLoading -> {
                refresh()
            }
        }
    }

    /**
     * Exposes the private fetch as a function that takes the view model explicitly and simply
     * forwards to it.
     */
    companion object {
        /** [requestOrderInfo] as its continuation (StateContinuation) re-enters it. */
        @JvmStatic
        suspend fun requestOrderInfo(viewModel: OrderStatusViewModel, storeId: String, productIds: List<String>): StoreDomainModel? =
            viewModel.requestOrderInfo(storeId, productIds)
    }
}
