package com.quarera.pelredor.ui.order.orderhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow7.Outcome
import app.flow7.Success
import app.cart3.CartManager
import app.cart3.reorder
import app.order.domain.OrderHistoryItemDomainModel
import com.quarera.services.order.OrderServiceImpl
import kotlinx.coroutines.launch

/** An order of the history list: the order as the history answers it. */
typealias OrderHistory = OrderHistoryItemDomainModel

/**
 * The order history tab's view model. The history itself is loaded and shown by the first commit's OrderViewModel
 * (the tab's content, OrderHistoryContent), so [orders], the list the fragment hands that content, holds none: it is set
 * at once, so that the fragment draws its content. The order sync runs on creation.
 * When the destination was opened for one order (its `orderId` argument: a tap on an order, the `orderDetail` deep
 * link, an order-status notification), [orderId] names it for the order's screen, whose reorder button ([reorder])
 * puts the order's items back in the cart.
 */
class OrderHistoryViewModel(
    val orderId: String?,
    private val cartManager: CartManager,
    private val orderService: OrderServiceImpl,
) : ViewModel() {

    val orders: LiveData<Outcome> = MutableLiveData(Success(emptyArray<OrderHistory>()))

    init {
        viewModelScope.launch { orderService.syncOrders("orderHistory") }
    }

    /** Puts the items of order [orderId] back in the cart (the order screen's reorder button). */
    fun reorder(orderId: String) {
        viewModelScope.launch { cartManager.reorder(orderId) }
    }
}
