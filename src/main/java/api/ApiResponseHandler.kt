/*
 * Fetches location autocomplete data for a city through the injected client and turns each
 * response kind into an ApiResult: errors go through the error mapper, a success body is converted
 * and wrapped in SuccessResult, and a body-less reply is logged and returned as an error.
 */
package api

import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResponse
import api.mapper.mapToError
import api.remote.ApiClient
import app.action.LocationsDto
import app.log.UiHelpers
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import com.google.android.gms.internal.measurement.d5_2

internal class ApiResponseHandler(
    private val service: ApiClient
) : ApiRequester {
    override suspend fun requestItem(
        city: String,
    ): ApiResult<LocationsDto> {
        val response = service.autocompleteLocation (city)

        return when (response) {
            is ErrorResult -> {
                response.mapToError()
            }
            is SuccessResponse -> {
                // An exception while converting the body is logged, reported and returned as
                // UnexpectedError instead of propagating.
                try {
                    SuccessResult(d5_2.D(response.data))
                } catch (e: Exception) {
                    val msg = "API: Unknown error (status=${response.statusCode}, exception=$e)"
                    UiHelpers.logAndReport(msg, true)
                    ApiError(UnexpectedError(e))
                }
            }
            is NoContentResponse -> {
                // A missing body is a failure here, never an empty success.
                val msg = "API: Expected response body but got No Content (status=${response.statusCode})"
                UiHelpers.logAndReport(msg, true)
                ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }
        }
    }
}
