package com.quarera.pelredor.ui.order.orderhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines4.OrderRepository
import app.flow7.FailureState
import app.flow7.Outcome
import app.flow7.Success
import app.cart3.CartManager
import app.cart3.reorder
import app.order.domain.OrderHistoryItemDomainModel
import app.response.ApiError
import app.response.SuccessResult
import app.response.UnexpectedError
import com.quarera.services.order.OrderServiceImpl
import kotlinx.coroutines.launch

/** An order of the history list: the order as the history answers it. */
typealias OrderHistory = OrderHistoryItemDomainModel

/**
 * The order history tab's view model: [orders] is the user's orders, newest first, as an array of [OrderHistory]
 * (`Success`), or a [FailureState] with an empty array when the history can't be read. Loaded on creation, when the order sync also runs.
 * When the destination was opened for one order (its `orderId` argument: a tap on an order, the `orderDetail` deep
 * link, an order-status notification), [orderId] names it for the order's screen, whose reorder button ([reorder])
 * puts the order's items back in the cart.
 */
class OrderHistoryViewModel(
    private val repository: OrderRepository,
    val orderId: String?,
    private val cartManager: CartManager,
    private val orderService: OrderServiceImpl,
) : ViewModel() {

    private val mutableOrders = MutableLiveData<Outcome>()
    val orders: LiveData<Outcome> = mutableOrders

    init {
        viewModelScope.launch { orderService.syncOrders("orderHistory") }
        viewModelScope.launch {
            mutableOrders.value = when (val result = repository.getOrderHistory()) {
                is SuccessResult -> Success(
                    result.data.orders.filterIsInstance<OrderHistory>().sortedByDescending { it.creationDate }.toTypedArray()
                )
                is ApiError -> FailureState(
                    emptyArray<OrderHistory>(),
                    (result.type as? UnexpectedError)?.exception ?: IllegalStateException(result.type.toString()),
                )
            }
        }
    }

    /** Puts the items of order [orderId] back in the cart (the order screen's reorder button). */
    fun reorder(orderId: String) {
        viewModelScope.launch { cartManager.reorder(orderId) }
    }
}
