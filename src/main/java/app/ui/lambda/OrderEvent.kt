package app.ui.lambda

import app.order.domain.OrderHistoryItemDomainModel

/** Events of the order history screen, handled by OrderViewModel.onEvent. */
sealed class OrderEvent

/**
 * The order history screen's own events: Reload, Refresh, MapOpened and DialerOpened go to OrderViewModel.onEvent;
 * SelectPhotos, ShowCart and OpenOrder (a tap on an order's card) go to the screen's host.
 */
sealed class OrderHistoryEvent : OrderEvent() {
    data object Reload : OrderHistoryEvent()
    data object Refresh : OrderHistoryEvent()
    data object MapOpened : OrderHistoryEvent()
    data object DialerOpened : OrderHistoryEvent()
    data object SelectPhotos : OrderHistoryEvent()
    data object ShowCart : OrderHistoryEvent()
    data class OpenOrder(val order: OrderHistoryItemDomainModel) : OrderHistoryEvent()
}

// The names OrderViewModel.onEvent gives them.
typealias PosterSection = OrderHistoryEvent.Reload
typealias SectionEntry = OrderHistoryEvent.Refresh
typealias InvalidationObserver = OrderHistoryEvent.MapOpened
typealias Processor = OrderHistoryEvent.DialerOpened

/** Events of the order details screens: OnReorderSelected(details) is the order summary's reorder button. */
sealed class OrderDetailsEvent {
    data class OnReorderSelected(val details: app.order.domain.OrderDetails) : OrderDetailsEvent()
}
