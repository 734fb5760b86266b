/*
 * Fetches surveys of one type with a GET to v1/surveys and turns each outcome into a Results value
 * instead of letting exceptions escape; coroutine cancellation is the exception. The request is
 * built on a RequestBuilder and run by HttpRequestExecutor on the client's underlying HTTP client.
 * The response is then sorted by status: when c_2.w accepts it, a 204 gives NoContentResponse and
 * any other status decodes a SurveysDto, and all remaining statuses decode an ApiErrorDto. Each
 * decoding step has its own catch, so a body that cannot be read still yields an ErrorResult
 * carrying the status code.
 */
package app.survey2

import android.support.v4.media.session.a_2
import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResult
import app.http.RequestBuilder
import io.ktor.client.request.url
import com.bumptech.glide.c_2
import execution.HttpRequestExecutor
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf
import protocol.HttpMethods
import protocol.HttpStatusCodes
import reflection.TypeInfo

internal class SurveyRemoteSource(
    internal val client: ApiClient,
) : ApiService {
    override suspend fun fetchSurveys(type: String): Results {
        return try {
            // Throws ClassCastException if the client does not also implement HttpClientProvider;
            // the outer catch turns that into ErrorResult(e, null, null).
            val httpClient = (client as HttpClientProvider).httpClient()
            val requestBuilder = RequestBuilder()
            requestBuilder.request.url("v1/surveys")
            a_2.E(requestBuilder, "type", type)
            requestBuilder.request.method = HttpMethods.GET
            val response = HttpRequestExecutor(requestBuilder, httpClient).execute()

            try {
                // This return leaves fetchSurveys directly; the surrounding catches only handle
                // exceptions raised while reading the response.
                return when {
                    c_2.w(response.status()) -> when (response.status()) {
                        // No body is read here, so a 204 never reaches the decoder; for example,
                        // status 204 yields NoContentResponse(204).
                        HttpStatusCodes.NO_CONTENT -> {
                            NoContentResponse(response.status().value)
                        }

                        else -> {
                            try {
                                val call = response.call()
                                // The Kotlin type is optional: fall back to null when it can't be reflected.
                                val surveysType = try {
                                    typeOf<SurveysDto>()
                                } catch (e: Throwable) {
                                    null
                                }
                                val surveys = call.body(TypeInfo(SurveysDto::class, surveysType)) as SurveysDto
                                SuccessResult(
                                    response.status().value,
                                    surveys
                                )
                            } catch (e: Exception) {
                                ErrorResult(e, response.status().value, null)
                            }
                        }
                    }

                    else -> {
                        try {
                            val call = response.call()
                            val errorType = try {
                                typeOf<ApiErrorDto>()
                            } catch (e: Throwable) {
                                null
                            }
                            val apiError = call.body(TypeInfo(ApiErrorDto::class, errorType)) as ApiErrorDto
                            ErrorResult(
                                null,
                                response.status().value,
                                apiError
                            )
                        } catch (e: Exception) {
                            // Reading the status again may itself fail, so the last fallback drops
                            // the status code.
                            try {
                                ErrorResult(e, response.status().value, null)
                            } catch (e: Exception) {
                                ErrorResult(e, null, null)
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine is not reported as an
                // ErrorResult.
                throw e
            } catch (e: Exception) {
                ErrorResult(e, null, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e, null, null)
        }
    }
}
