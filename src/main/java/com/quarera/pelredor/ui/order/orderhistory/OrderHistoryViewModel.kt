package com.quarera.pelredor.ui.order.orderhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines4.OrderRepository
import app.flow7.FailureState
import app.flow7.Outcome
import app.flow7.Success
import app.order.domain.OrderHistoryItemDomainModel
import app.response.ApiError
import app.response.SuccessResult
import app.response.UnexpectedError
import kotlinx.coroutines.launch

/** An order of the history list: the order as the history answers it. */
typealias OrderHistory = OrderHistoryItemDomainModel

/**
 * The order history tab's view model: [orders] is the user's orders, newest first, as an array of [OrderHistory]
 * (`Success`), or a [FailureState] with an empty array when the history can't be read. Loaded on creation.
 */
class OrderHistoryViewModel(private val repository: OrderRepository) : ViewModel() {

    private val mutableOrders = MutableLiveData<Outcome>()
    val orders: LiveData<Outcome> = mutableOrders

    init {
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
}
