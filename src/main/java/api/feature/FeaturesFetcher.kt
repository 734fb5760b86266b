/*
 * Posts the optional cursor as JSON to the v1/features endpoint and returns every outcome as an
 * AppDataResponse value rather than throwing. A 204 yields NoContentResponse, and any other 2xx
 * yields SuccessResult with the decoded ABFeaturesDto. Non-2xx codes yield ErrorResult carrying
 * the decoded ApiErrorDto. Decoding failures keep the status code, transport failures have no
 * status, and coroutine cancellation is rethrown.
 */
package api.feature

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResult
import kotlin.coroutines.cancellation.CancellationException

class FeaturesFetcher(
    private val client: ApiClient,
) : FeaturesApi {
    override suspend fun fetchFeatures(cursorHolder: CursorHolder?): AppDataResponse<ABFeaturesDto, ApiErrorDto> {
        return try {
            // This cast requires the ApiClient to also implement HttpClientProvider; if it does
            // not, the ClassCastException reaches the outer catch and becomes ErrorResult with no
            // status.
            val httpClient = (client as HttpClientProvider).httpClient()
            val response: HttpResponse = httpClient.post("v1/features") {
                    contentType(ContentType.Application.Json)
                    setBody(cursorHolder)
                }
            val statusCode = response.status
            if (statusCode.isSuccess()) {
                when (statusCode) {
                    HttpStatusCode.NoContent -> {
                        NoContentResponse(statusCode.value)
                    }
                    else -> {
                        try {
                            val responseDto: ABFeaturesDto = response.body()
                            SuccessResult(statusCode.value, responseDto)
                        } catch (exception: Exception) {
                            ErrorResult(exception, statusCode.value, null)
                        }
                    }
                }
            } else {
                try {
                    val errorDto: ApiErrorDto = response.body()
                    ErrorResult(null, statusCode.value, errorDto)
                } catch (exception: Exception) {
                    ErrorResult(exception, statusCode.value, null)
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // The status is null here because no response was read, which separates transport
            // failures from decoding failures.
            ErrorResult(exception, null, null)
        }
    }
}
