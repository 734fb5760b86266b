/*
 * Fetches surveys for a date and turns the HTTP result into an ApiResult. A successful body is
 * converted and wrapped in SuccessResult. A no-content reply and a failed conversion are logged,
 * reported and returned as ApiError with UnexpectedError. Error results use their own mapping.
 */
package app.network

import com.google.android.gms.internal.measurement.b4_2
import app.errors.toApiResult
import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResult as HttpSuccessResult
import app.log.UiHelpers
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import app.survey2.ApiService
import app.survey2.SurveysDto

class ResponseMapper(
    val service: ApiService
) : ApiCall {

    override suspend fun fetch(date: String): ApiResult<*> {
        return when (val response = service.fetchSurveys(date)) {
            is HttpSuccessResult -> {
                try {
                    // A failed cast or conversion of the body is caught here, so fetch returns an
                    // error result instead of throwing.
                    SuccessResult(b4_2.r0(response.data as SurveysDto))
                } catch (e: Exception) {
                    val msg = "API: Unknown error (status=${response.statusCode}, exception=$e)"
                    UiHelpers.logAndReport(msg, reportToCrashlytics = true)
                    ApiError(UnexpectedError(e))
                }
            }
            is NoContentResponse -> {
                // A body was expected, but the server answered without content
                val msg = "API: Expected response body but got No Content " +
                        "(status=${response.statusCode})"
                UiHelpers.logAndReport(msg, reportToCrashlytics = true)
                ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }
            is ErrorResult -> response.toApiResult()
        }
    }
}
