package orders

import com.quarera.core.model.order.OrderInfoDomainModel
import network.NetworkResult
import orderpayload.OrderPayload

/** Sends a prepared order to the backend; answers the placed order. */
interface OrderRemoteDataSource {
    suspend fun createOrder(orderId: String, order: OrderPayload): NetworkResult<OrderInfoDomainModel>
}
