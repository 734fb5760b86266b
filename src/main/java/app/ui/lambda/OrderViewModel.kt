package app.ui.lambda

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AttributionEvents
import app.coroutines4.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Turns each OrderEvent into an analytics call (a store action's also puts the order's store
 * into OrdersSuccessState), a sync request or a reset of one field on OrdersSuccessState.
 */
class OrderViewModel(
    internal val repository: OrderRepository,
    internal val tracker: AnalyticsTracker,
    internal val navigator: AppNavigator,
) : ViewModel() {

    internal val mutableState = MutableStateFlow<OrderHistoryContent>(OrdersLoadingState)
    /**
     * Each new collection start calls scheduleInitialSync. WhileSubscribed(5000) keeps the
     * upstream running for 5 seconds after the last collector leaves, so a quick resubscribe does
     * not request another sync.
     */
    val state: StateFlow<OrderHistoryContent> = mutableState
        .onStart { scheduleInitialSync() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), OrdersLoadingState)

    fun onEvent(event: OrderEvent) {
        when (event) {
            is OpenDialerForStore -> {
                val orderId = event.orderId
                // Tracking runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // before it finishes.
                viewModelScope.launch {
                    tracker.trackAnalyticsEvent(AttributionEvents.DialMerchantAttempted, mapOf("order_id" to orderId))
                    requestStore(orderId) { copy(openDialerParams = OpenDialerParams(it.phoneNumber)) }
                }
            }
            is OpenMapToStore -> {
                val orderId = event.orderId
                viewModelScope.launch {
                    tracker.trackAnalyticsEvent(AttributionEvents.MapMerchantAttempted, mapOf("order_id" to orderId))
                    requestStore(orderId) { copy(openMapParams = it.mapParams()) }
                }
            }
            PosterSection -> viewModelScope.launch { scheduleInitialSync() }
            SectionEntry -> {
                // update may rerun this lambda on concurrent writes, so it must stay free of side
                // effects. Only OrdersSuccessState changes (its spinner shows until the load's new
                // state); any other state passes through as is.
                mutableState.update { currentState ->
                    if (currentState is OrdersSuccessState) {
                        currentState.copy(
                            dataRefreshInProgress = true,
                        )
                    } else {
                        currentState
                    }
                }
                // The sync is requested after the flag is set and in its own coroutine, so onEvent never
                // suspends.
                viewModelScope.launch { scheduleInitialSync() }
            }
            InvalidationObserver -> {
                // Clears openMapParams only; every other field is copied unchanged.
                mutableState.update { currentState ->
                    if (currentState is OrdersSuccessState) {
                        currentState.copy(
                            openMapParams = null,
                        )
                    } else {
                        currentState
                    }
                }
            }
            Processor -> {
                // Same pattern as above, for openDialerParams.
                mutableState.update { currentState ->
                    if (currentState is OrdersSuccessState) {
                        currentState.copy(
                            openDialerParams = null,
                        )
                    } else {
                        currentState
                    }
                }
            }
            // The host's events (SelectPhotos, ShowCart, OpenOrder) don't reach the view model.
            else -> Unit
        }
    }
}
