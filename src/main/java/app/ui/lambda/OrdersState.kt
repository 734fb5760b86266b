package app.ui.lambda

/** State of the order history; OrdersSuccessState holds the pending and past orders. */
sealed class OrdersState

/** The order history's state under the name OrderViewModel gives it. */
typealias OrderHistoryContent = OrdersState

/** The order history's states other than the loaded orders, as OrderHistoryScreen reads them. */
sealed class OrderHistoryState : OrdersState() {
    data object Loading : OrderHistoryState()
    data object Error : OrderHistoryState()
    /** No orders and an empty cart: the call to action selects photos. */
    data object Empty : OrderHistoryState()
    /** No orders while the cart holds items: the call to action opens the cart. */
    data object NotCart : OrderHistoryState()
}

typealias OrdersLoadingState = OrderHistoryState.Loading
typealias OrdersErrorState = OrderHistoryState.Error
typealias OrdersEmptyState = OrderHistoryState.Empty
typealias OrdersEmptyWithContentState = OrderHistoryState.NotCart
