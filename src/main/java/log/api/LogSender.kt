/*
 * Posts a batch of log entries as JSON to v1/logs and maps the outcome to an HttpResponse:
 * NoContentResponse for 204, SuccessResult for other success codes, otherwise ErrorResult holding
 * whatever exception, status or decoded error body is available.
 */
package log.api

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

class LogSender(private val client: ApiClient) : LogApi {
    override suspend fun send(logsDto: LogsDto?): HttpResponse {
        return try {
            // If the client isn't an HttpClientProvider, the cast throws and the outer catch
            // returns an ErrorResult with no status.
            val response = (client as HttpClientProvider).httpClient().post("v1/logs") {
                contentType(ContentType.Application.Json)
                setBody(logsDto)
            }
            val status = response.status
            if (status.isSuccess()) {
                // A 204 response has no body to read.
                if (status == HttpStatusCode.NoContent) {
                    NoContentResponse(status.value)
                } else {
                    try {
                        val result = response.body<Unit>()
                        SuccessResult(status.value, result)
                    } catch (e: Exception) {
                        ErrorResult(e, status.value, null)
                    }
                }
            } else {
                try {
                    // A failing status is decoded as ApiErrorDto; if decoding fails, the exception
                    // is kept alongside the status instead.
                    val result = response.body<ApiErrorDto>()
                    ErrorResult(null, status.value, result)
                } catch (e: Exception) {
                    ErrorResult(e, status.value, null)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e, null, null)
        }
    }
}
