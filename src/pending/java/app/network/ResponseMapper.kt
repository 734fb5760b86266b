package app.network

import com.google.android.gms.internal.measurement.b4_2
import common.toApiResult
import api.client.ErrorResult
import api.client.NoContentResponse
import http.SuccessResult as HttpSuccessResult
import app.log.UiHelpers
import app.response.ApiError
import app.response.ApiResult
import result.SuccessResult
import app.response.UnexpectedError
import app.survey2.SurveyRemoteSource
import app.survey2.SurveysDto

class ResponseMapper(
    val service: SurveyRemoteSource
) : ApiCall {

    override suspend fun fetch(date: String): ApiResult {
        // The when covers all three result kinds. ErrorResult is mapped without logging.
        return when (val response = service.fetchSurveys(date)) {
            is HttpSuccessResult -> {
                // The cast sits inside the try, so a body of another type ends as ApiError instead
                // of escaping fetch.
                try {
                    SuccessResult(b4_2.r0(response.data as SurveysDto))
                } catch (e: Exception) {
                    val msg = "API: Unknown error (status=${response.statusCode}, exception=$e)"
                    UiHelpers.logAndReport(msg, isCrashlyticsCrash = true)
                    ApiError(UnexpectedError(e))
                }
            }
            is NoContentResponse -> {
                // A body was expected, but the server answered without content
                val msg = "API: Expected response body but got No Content " +
                        "(status=${response.statusCode})"
                UiHelpers.logAndReport(msg, isCrashlyticsCrash = true)
                ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }
            is ErrorResult -> response.toApiResult()
        }
    }
}
