package placeorder

/** Places the checkout's order (PlaceOrderUseCase); [PlaceOrderEvent] tells how it goes. */
interface OrderPlacer

sealed interface PlaceOrderEvent {
    data object Idle : PlaceOrderEvent
    data object Placing : PlaceOrderEvent
    data class Failed(val message: String) : PlaceOrderEvent
}

/** How many of an order's items are still in the cart ([matchCount]), of [count], as a percentage. */
data class ItemsSummary(val count: Int, val matchCount: Int, val matchingPercentage: Int)
