/*
 * Sends an opt-in to the "v1/renberix/subscribe" endpoint as JSON and turns every outcome into an
 * HttpResponse instead of throwing. The request is built on a RequestBuilder and run once through
 * HttpRequestExecutor with the client's underlying HTTP client, and the response status picks the
 * result type. A 204 yields NoContentResponse, any other 2xx yields SuccessResult with a Unit
 * body, and any other status yields ErrorResult with the decoded ApiErrorDto. Decoding failures
 * keep the status code, while failures before a response exists give an ErrorResult with a null
 * status.
 */
package renberix

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.HttpResponse
import api.client.SuccessResult
import app.http.ClientConfigurator
import app.http.RequestBuilder
import app.http.content.DefaultRequestBody
import app.http.exec.HttpRequestExecutor
import app.http.types.ContentType
import app.http.types.ContentTypes
import app.http.types.HttpStatusCodes
import app.typeinfo.TypeInfo
import kotlin.reflect.typeOf

class RenberixSubscriber(private val client: ApiClient) :
    SubscriberApi {

    override suspend fun subscribe(
        body: OptInDto?,
    ): HttpResponse {
        return try {
            // If client is not an HttpClientProvider, this cast throws, and the outer catch
            // returns an ErrorResult with a null statusCode.
            val httpClient = (client as HttpClientProvider).httpClient()
            val request = RequestBuilder()
            request.accept(ContentTypes.json)
            ClientConfigurator.configure(request, "v1/renberix/subscribe")
            request.applyType(ContentType.json)
            // A null body sends the default empty body, still tagged with the OptInDto type.
            when (body) {
                null -> {
                    request.body = DefaultRequestBody
                    // The serializer gets the KClass and, when reflection allows it, the full
                    // KType; if typeOf throws, the KType slot is null.
                    request.setTypeInfo(
                        TypeInfo(
                            OptInDto::class,
                            try { typeOf<OptInDto>() } catch (e: Throwable) { null },
                        ),
                    )
                }
                else -> {
                    request.body = body
                    request.setTypeInfo(
                        TypeInfo(
                            OptInDto::class,
                            try { typeOf<OptInDto>() } catch (e: Throwable) { null },
                        ),
                    )
                }
            }
            request.accept(ContentTypes.json)
            val httpResponse = HttpRequestExecutor(request, httpClient).execute()
            // Only the success flag picks the branch. For example, 204 gives NoContentResponse,
            // 200 or 201 go on to body decoding, and 404 or 500 take the error-body path.
            when (httpResponse.status().isSuccessful) {
                true -> {
                    when (httpResponse.status()) {
                        HttpStatusCodes.noContent -> {
                            NoContentResponse(
                                statusCode = httpResponse.status().code,
                            )
                        }
                        else -> {
                            try {
                                // The body is decoded as Unit, so no payload is kept; a decoding
                                // exception becomes an ErrorResult that still reports the 2xx
                                // code.
                                SuccessResult(
                                    statusCode = httpResponse.status().code,
                                    data = httpResponse.body().receive(
                                        TypeInfo(
                                            Unit::class,
                                            try { typeOf<Unit>() } catch (e: Throwable) { null },
                                        ),
                                    ) as Unit,
                                )
                            } catch (ex: Exception) {
                                ErrorResult(
                                    exception = ex,
                                    statusCode = httpResponse.status().code,
                                    errorBody = null,
                                )
                            }
                        }
                    }
                }
                else -> {
                    try {
                        // A non-2xx response carries no exception, only the decoded ApiErrorDto;
                        // if that body cannot be decoded, the catch below reports the exception
                        // with the status code and a null errorBody.
                        ErrorResult(
                            exception = null,
                            statusCode = httpResponse.status().code,
                            errorBody = httpResponse.body().receive(
                                TypeInfo(
                                    ApiErrorDto::class,
                                    try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null },
                                ),
                            ) as ApiErrorDto,
                        )
                    } catch (ex: Exception) {
                        ErrorResult(
                            exception = ex,
                            statusCode = httpResponse.status().code,
                            errorBody = null,
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Reached when something throws outside the inner decoding try blocks, such as the
            // cast, request building or execution, so no status code is known and statusCode is
            // null.
            ErrorResult(
                exception = ex,
                statusCode = null,
                errorBody = null,
            )
        }
    }

}
