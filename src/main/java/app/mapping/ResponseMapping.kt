package app.mapping

import api.client.ErrorResult
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult
import app.errors.toApiResult
import app.response.ApiError
import app.response.ApiResult

/** A failed API call as an ApiError: [toApiResult], under the name the data sources call. */
fun mapError(response: ErrorResult): ApiError = response.toApiResult()

/**
 * Any API answer as an ApiResult: a body as a SuccessResult of it, a 204 as a SuccessResult of
 * Unit, a failure as [mapError] gives it.
 */
fun mapResponse(response: HttpResponse): ApiResult<Any?> = when (response) {
    is SuccessResult -> app.response.SuccessResult(response.data)
    is NoContentResponse -> app.response.SuccessResult(Unit)
    is ErrorResult -> mapError(response)
}
