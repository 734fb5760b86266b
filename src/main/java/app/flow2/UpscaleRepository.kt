/*
 * Adapts UpscaleService to the app.response ApiResult that callers use. The domain request becomes
 * an UpscaleRequestDto, and a decoded success maps to a domain model. Every other outcome becomes
 * an ApiError, because the service's api.client result types form a separate hierarchy.
 */
package app.flow2

import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResult
import app.errors.toApiResult
import app.log.UiHelpers
import app.response.ApiError
import app.response.ApiResult
import app.response.ApiSuccess
import app.response.UnexpectedError
import app.upscale.UpscaleRequestDomainModel
import app.upscale.UpscaleResponseDomainModel
import mapper.toDomainModel

class UpscaleRepository(
    private val service: UpscaleService,
) : CartCallback {
    override suspend fun upscale(request: UpscaleRequestDomainModel): ApiResult<UpscaleResponseDomainModel> = when (val response = service.requestUpscale(UpscaleRequestDto(request.modelProvider, request.storageKey))) {
        is SuccessResult -> {
            try {
                // Mapping failures, including the cast, are logged and reported as UnexpectedError
                // rather than thrown.
                ApiSuccess((response.data as UpscaleResponseDto).toDomainModel())
            } catch (e: Exception) {
                UiHelpers.logAndReport("API: Unknown error (status=${response.statusCode}, exception=$e)", true)
                ApiError(UnexpectedError(e))
            }
        }
        is NoContentResponse -> {
            // This endpoint must return a body, so a 204 is treated as an unexpected error.
            UiHelpers.logAndReport("API: Expected response body but got No Content (status=${response.statusCode})", true)
            ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
        }
        is ErrorResult -> response.toApiResult()
    }
}
