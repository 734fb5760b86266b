package checkout

import api.client.HttpClientProvider
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import orderpayload.OrderConfirmationRequest

/** Completes a placed order with the backend. */
interface CheckoutRepository {
    suspend fun completeOrder(request: OrderConfirmationRequest)
}

/** The backend has no completion call of its own: the order is complete once the backend answers it back. */
class CheckoutRepositoryImpl(private val provider: HttpClientProvider) : CheckoutRepository {
    override suspend fun completeOrder(request: OrderConfirmationRequest) {
        val response = provider.client().get("v1/orders/${request.orderId}")
        check(response.status.isSuccess()) { "Order ${request.orderId} not complete: ${response.status}" }
    }
}
