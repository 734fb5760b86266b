/*
 * Posts an upscale request through the Ktor client behind the injected ApiClient and maps the
 * outcome to an api.client ApiResult. A 204 becomes NoContentResponse, other 2xx responses become
 * a decoded SuccessResult, and non-2xx responses become an ErrorResult with a decoded ApiErrorDto.
 */
package app.flow2

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ApiResult
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResult
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

class UpscaleApiClient(
    private val client: ApiClient,
) : UpscaleService {
    override suspend fun requestUpscale(request: UpscaleRequestDto): ApiResult<UpscaleResponseDto> {
        return try {
            // The ApiClient must also implement HttpClientProvider; if it does not, the cast
            // throws and the outer catch returns an ErrorResult with no status code.
            val response = (client as HttpClientProvider).httpClient.post {
                method = HttpMethod.Post
                url("v1/images/upscale")
                timeout {
                    // Values are in milliseconds: 100 s for the whole call and for connecting, and
                    // 15 s of socket inactivity.
                    requestTimeoutMillis = 100000L
                    socketTimeoutMillis = 15000L
                    connectTimeoutMillis = 100000L
                }
                setBody(request)
            }

            val statusCode = response.status.value
            if (response.status.isSuccess()) {
                when {
                    // A 204 counts as success, so it is checked before any body decode.
                    response.status == HttpStatusCode.NoContent -> NoContentResponse(
                        statusCode = statusCode,
                    )
                    else -> {
                        try {
                            SuccessResult(
                                statusCode = statusCode,
                                data = response.body<UpscaleResponseDto>(),
                            )
                        } catch (e: Exception) {
                            ErrorResult(
                                exception = e,
                                statusCode = statusCode,
                                errorBody = null,
                            )
                        }
                    }
                }
            } else {
                // Non-success responses carry an error body
                val errorResponse = try {
                    response.body<ApiErrorDto>()
                } catch (e: Exception) {
                    // This return leaves requestUpscale itself, so an undecodable error body
                    // yields an ErrorResult carrying the exception instead of a parsed
                    // ApiErrorDto.
                    return ErrorResult(
                        exception = e,
                        statusCode = statusCode,
                        errorBody = null,
                    )
                }
                ErrorResult(
                    exception = null,
                    statusCode = statusCode,
                    errorBody = errorResponse,
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine propagates. This catch must come
            // before the Exception catch, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            ErrorResult(
                exception = e,
                statusCode = null,
                errorBody = null,
            )
        }
    }
}
