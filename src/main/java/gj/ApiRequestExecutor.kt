/*
 * Sends a JSON HTTP request in two stages. The run block sends it and sorts the outcome into a raw
 * response: body bytes, no content, or an error with an optional exception, status code and
 * decoded error body. The when that follows maps that raw response to a domain ApiResult. Any
 * exception in the first stage is caught and becomes an ErrorResult instead of escaping.
 */
package gj

import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import java.io.ByteArrayInputStream
import kotlin.reflect.typeOf
import ql.toApiResult
import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResponse
import u1.HttpRequestExecutor
import app.log.UiHelpers
import app.http.RequestBuilder
import app.http.configure
import zw.ContentTypes
import zw.ResponseStatus
import zw.code

/**
 * The provider must be an HttpClientProvider, because a failed cast ends in an ErrorResult with no
 * status code.
 */
class ApiRequestExecutor(val provider: ApiClient) : RequestExecutor {
    
    override suspend fun executeRequest(s: String): ApiResult<*> {
        // Each return@run leaves only this block with its value, so every branch reaches the
        // mapping below instead of returning from executeRequest.
        val n1 = run {
            try {
                val client = (provider as HttpClientProvider).createClient()
                val om = RequestBuilder()
                om.configure(s)
                om.applyType(ContentTypes.JSON)

                val execution = HttpRequestExecutor(om, client)
                val response = try {
                    execution.execute()
                } catch (e: Exception) {
                    return@run ErrorResult(e, null, null)
                }

                val status = response.status()
                // Only a status that passes this check has its body read as bytes. Any other
                // status is read as an error body.
                if (com.bumptech.glide.c_2.w(status)) {
                    // A 204 has no body to read, so it is recorded before any receive call.
                    if (status == ResponseStatus.NO_CONTENT) {
                        return@run NoContentResponse(status.code)
                    } else {
                        // If reading fails, the status code is kept with the exception. A failed
                        // typeOf only drops the Kotlin type and leaves the class for decoding.
                        val b = try {
                            response.call().receive(
                                kx.TypeInfo(
                                    ByteArray::class,
                                    try { typeOf<ByteArray>() } catch (t: Throwable) { null }
                                )
                            ) as ByteArray
                        } catch (e: Exception) {
                            return@run ErrorResult(e, status.code, null)
                        }

                        return@run SuccessResponse(status.code, b)
                    }
                } else {
                    // A decoded error body gives ErrorResult(null, code, dto). If decoding fails,
                    // the exception takes the place of the body and the status code is still kept.
                    val e = try {
                        response.call().receive(
                            kx.TypeInfo(
                                ApiErrorDto::class,
                                try { typeOf<ApiErrorDto>() } catch (t: Throwable) { null }
                            )
                        ) as ApiErrorDto
                    } catch (e: Exception) {
                        return@run ErrorResult(e, status.code, null)
                    }

                    return@run ErrorResult(null, status.code, e)
                }
            } catch (e: Exception) {
                // Catches failures that happen before sending, such as the provider cast or
                // request configuration.
                return@run ErrorResult(e, null, null)
            }
        }
        
        // Convert the raw response into the domain result
        return when (n1) {
            is SuccessResponse -> {
                try {
                    // The cast is inside the try, so data of another type becomes a logged
                    // UnexpectedError.
                    val responseBody = ByteArrayInputStream(n1.data as ByteArray)
                    SuccessResult(responseBody)
                } catch (unknownException: Exception) {
                    UiHelpers.logAndReport("API: Unknown error (status=${n1.statusCode}, exception=$unknownException)", true)
                    ApiError(
                        UnexpectedError(
                            exception = unknownException
                        )
                    )
                }
            }
            is NoContentResponse -> {
                // A body is expected, so a 204 is reported and turned into an UnexpectedError.
                UiHelpers.logAndReport("API: Expected response body but got No Content (status=${n1.statusCode})", true)
                ApiError(
                    UnexpectedError(
                        exception = IllegalStateException("Expected response body but got 204 No Content")
                    )
                )
            }
            is ErrorResult -> n1.toApiResult()
        }
    }
}
