/*
 * Sends order requests through the Ktor client taken from ApiClient and turns each outcome into an
 * HttpResponse value instead of throwing. All four methods follow one path: send the request, map
 * a non-2xx status to ErrorResult with the parsed ApiErrorDto, map 204 to NoContentResponse, and
 * otherwise read the endpoint's DTO into SuccessResult. A parse failure keeps the status code but
 * stores the exception, and a failure before any response exists gives an ErrorResult with no
 * status. Only coroutine cancellation reaches the caller, and the class keeps no state besides
 * apiClient.
 */
package app.order2

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * API Client for the order endpoints
 */
@SuppressWarnings("TooGenericExceptionCaught")
class OrdersApiClient(private val apiClient: ApiClient) : PageLayer {

    /**
     * V1 of get order
     */
    override suspend fun getOrderV1(orderId: String): HttpResponse {
        try {
            val response = apiClient.client().get("v1/orders/$orderId")
            if (!response.status.isSuccess()) {
                return try {
                    // Error bodies are read as ApiErrorDto: a 404 with a valid error body gives
                    // ErrorResult(null, 404, error), while a 404 with an HTML or empty body falls
                    // to the catch below as ErrorResult(exception, 404, null).
                    val error = response.body<ApiErrorDto>()
                    ErrorResult(null, response.status.value, error)
                } catch (exception: Exception) {
                    ErrorResult(exception, response.status.value, null)
                }
            }
            // 204 counts as success, so it must be checked before the body read below, which would
            // otherwise try to turn an empty body into an order and report an ErrorResult.
            if (response.status == HttpStatusCode.NoContent) {
                return NoContentResponse(response.status.value)
            }
            return try {
                val order = response.body<OrderDtoV1>()
                SuccessResult(response.status.value, order)
            } catch (exception: Exception) {
                ErrorResult(exception, response.status.value, null)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Reached when no response exists, such as a connection failure or a failed
            // HttpClientProvider cast in client(), hence the null status and null error.
            return ErrorResult(exception, null, null)
        }
    }

    /**
     * Same mapping as getOrderV1, but on the collection path with no id, returning OrderHistoryDto
     * on success.
     */
    override suspend fun getOrderHistory(): HttpResponse {
        try {
            val response = apiClient.client()
                .get("v1/orders")
            if (!response.status.isSuccess()) {
                return try {
                    val error = response.body<ApiErrorDto>()
                    ErrorResult(null, response.status.value, error)
                } catch (exception: Exception) {
                    ErrorResult(exception, response.status.value, null)
                }
            }
            if (response.status == HttpStatusCode.NoContent) {
                return NoContentResponse(response.status.value)
            }
            return try {
                val history = response.body<OrderHistoryDto>()
                SuccessResult(response.status.value, history)
            } catch (exception: Exception) {
                ErrorResult(exception, response.status.value, null)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return ErrorResult(exception, null, null)
        }
    }

    /**
     * V6 of update order
     */
    override suspend fun getOrderV6(orderId: String, request: PickupOrderEditionDtoV1?): HttpResponse {
        try {
            val response = apiClient.client()
                .put {
                    method = HttpMethod.Put
                    url("v6/orders/$orderId")
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
            if (!response.status.isSuccess()) {
                return try {
                    val error = response.body<ApiErrorDto>()
                    ErrorResult(null, response.status.value, error)
                } catch (exception: Exception) {
                    ErrorResult(exception, response.status.value, null)
                }
            }
            if (response.status == HttpStatusCode.NoContent) {
                return NoContentResponse(response.status.value)
            }
            return try {
                // A successful PUT is read back with the same OrderDtoV1 shape that getOrderV1
                // returns.
                val order = response.body<OrderDtoV1>()
                SuccessResult(response.status.value, order)
            } catch (exception: Exception) {
                ErrorResult(exception, response.status.value, null)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return ErrorResult(exception, null, null)
        }
    }

    /**
     * Checkout order
     */
    override suspend fun checkoutOrder(orderId: String, request: PickupDto?): HttpResponse {
        try {
            val response = apiClient.client()
                .post {
                    method = HttpMethod.Post
                    // Checkout is a POST under the v6 path, and its success body is a
                    // CheckoutOrderResultDto rather than an order.
                    url("v6/orders/$orderId/checkout")
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
            if (!response.status.isSuccess()) {
                return try {
                    val error = response.body<ApiErrorDto>()
                    ErrorResult(null, response.status.value, error)
                } catch (exception: Exception) {
                    ErrorResult(exception, response.status.value, null)
                }
            }
            if (response.status == HttpStatusCode.NoContent) {
                return NoContentResponse(response.status.value)
            }
            return try {
                val result = response.body<CheckoutOrderResultDto>()
                SuccessResult(response.status.value, result)
            } catch (exception: Exception) {
                ErrorResult(exception, response.status.value, null)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return ErrorResult(exception, null, null)
        }
    }
}

/** The API client's HTTP client (ApiClientImpl is also the HttpClientProvider). */
private fun ApiClient.client() = (this as HttpClientProvider).client()
