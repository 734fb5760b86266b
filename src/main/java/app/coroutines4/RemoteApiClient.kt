package app.coroutines4

import app.order.domain.OrderDetails
import app.order.domain.OrderHistoryDomainModel
import app.order2.OrderDtoV1
import app.order2.OrderHistoryDto
import app.order2.PageLayer
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import app.errors.toApiResult as mapError
import app.log.UiHelpers
import common.AppUtils

import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResult as HttpSuccessResult

/**
 * Order repository backed by the remote orders API.
 */
class RemoteApiClient(private val api: PageLayer) : OrderRepository {

    /**
     * Fetch order from remote API and convert to domain model
     */
    override suspend fun getOrder(orderId: String): ApiResult<OrderDetails> {
        // Every branch returns an ApiResult, so conversion failures and empty bodies are logged
        // and wrapped instead of thrown to the caller.
        val clientResult = api.getOrderV1(orderId)

        // Pattern match on the result to handle different response types
        return when (clientResult) {
            // Success response with data payload
            is HttpSuccessResult -> {
                // A payload that fails conversion becomes an UnexpectedError, keeping the
                // exception inside this suspend function.
                try {
                    // Convert DTO to domain model
                    val orderDomainModel = AppUtils.toDomainModel(clientResult.data as OrderDtoV1)
                    SuccessResult(orderDomainModel)
                } catch (exception: Exception) {
                    // Wrap any exception as UnexpectedError in ApiError
                    UiHelpers.logAndReport("API: Unknown error (status=${clientResult.statusCode}, exception=$exception)", true)
                    ApiError(UnexpectedError(exception))
                }
            }
            // NoContentResponse (204 status) with no body
            is NoContentResponse -> {
                // A body-less success counts as a failure here, because there is no payload to
                // convert into OrderDetails.
                val exception = IllegalStateException("Expected response body but got 204 No Content")
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${clientResult.statusCode})", true)
                ApiError(UnexpectedError(exception))
            }
            // ErrorResult - map response body to typed error
            is ErrorResult -> clientResult.mapError()
        }
    }

    /**
     * Fetch order history from remote API and convert to domain model
     */
    override suspend fun getOrderHistory(): ApiResult<OrderHistoryDomainModel> {
        val clientResult = api.getOrderHistory()

        // Same mapping as getOrder. Conversion failures and 204 responses both become reported
        // UnexpectedError results, and error bodies go through mapError.
        return when (clientResult) {
            is HttpSuccessResult -> {
                try {
                    SuccessResult(AppUtils.toDomainEntries(clientResult.data as OrderHistoryDto))
                } catch (exception: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${clientResult.statusCode}, exception=$exception)", true)
                    ApiError(UnexpectedError(exception))
                }
            }
            is ErrorResult -> clientResult.mapError()
            is NoContentResponse -> {
                val exception = IllegalStateException("Expected response body but got 204 No Content")
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${clientResult.statusCode})", true)
                ApiError(UnexpectedError(exception))
            }
        }
    }
}
