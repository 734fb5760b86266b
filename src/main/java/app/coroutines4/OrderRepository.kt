package app.coroutines4

import app.order.domain.OrderDetails
import app.order.domain.OrderHistoryDomainModel
import app.response.ApiResult

/**
 * The orders as the order screens, the order status and the home feed read them: one order's details and the
 * order history, each as an [ApiResult]. RemoteApiClient (this package, pending until `common.AppUtils` maps the
 * order DTOs) reads them from the orders API.
 */
interface OrderRepository {
    suspend fun getOrder(orderId: String): ApiResult<OrderDetails>

    suspend fun getOrderHistory(): ApiResult<OrderHistoryDomainModel>
}
