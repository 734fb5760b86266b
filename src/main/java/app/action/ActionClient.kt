/*
 * Sends JSON requests to five endpoints under v1/actions and turns each HTTP response into a
 * result object. Every method takes the same path: it gets a client from clientProvider, fills a
 * RequestBuilder with headers, the endpoint path and an optional body, gives both to an
 * HttpRequestExecutor, and then branches on the response status. Error statuses are read as
 * ApiErrorDto, a status equal to HttpStatusCodes.noContent skips body reading, and any other
 * status is decoded into the endpoint's own success type. Coroutine cancellation is rethrown, and
 * every other exception is folded into an ErrorResult.
 */
package app.action

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult
import app.api.ApiResponse
import app.http.ClientConfigurator
import app.http.RequestBuilder
import app.http.content.DefaultRequestBody
import app.http.exec.HttpRequestExecutor
import app.http.types.ContentType
import app.http.types.ContentTypes
import app.http.types.HttpStatusCodes
import app.order2.UserInfoDto
import app.refund2.UserInfoEmailDto
import app.typeinfo.TypeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf

/**
 * Each call returns an ErrorResult, a NoContentResponse or a SuccessResult as HttpResponse, so callers
 * must type-check the result. Any Exception raised before a response arrives, including a failed cast
 * of clientProvider, becomes an ErrorResult whose statusCode is null.
 */
class ActionClient (
    val clientProvider: ApiClient
) : ActionApi {

    /**
     * Sends the attribution to v1/actions/attribute and expects no payload back, so a successful
     * result carries Unit as its data.
     */
    override suspend fun sendAttribute (
        attribution: AttributionDto?
    ): HttpResponse {
        return try {
            val client = (clientProvider as HttpClientProvider).client()
            val requestBuilder = RequestBuilder().apply {
                accept(ContentTypes.json)
                // The shared configurator applies the endpoint path to this builder, and the
                // content type, body and type info set on the following lines go onto the same
                // builder.
                ClientConfigurator.configure(this, "v1/actions/attribute")
                // Sets the body's content type to JSON so the body is serialized to match.
                applyType(ContentType.json)
                // a missing payload is sent as the default empty body
                if (attribution == null) {
                    body = DefaultRequestBody
                } else {
                    body = attribution
                }
                // The TypeInfo pairs the class with its full KType for serialization, and typeOf
                // is wrapped so that a failure to build the KType leaves only the class instead of
                // aborting the request.
                setTypeInfo(TypeInfo(AttributionDto::class, try { typeOf<AttributionDto>() } catch (e: Throwable) { null }))
                accept(ContentTypes.json)
            }

            val executor = HttpRequestExecutor(
                builder = requestBuilder,
                client = client
            )

            // execute suspends until a response arrives, and a transport failure here propagates
            // to the outer catch, which gives an ErrorResult with a null statusCode.
            val response: ApiResponse = executor.execute()

            when {
                // Non-successful statuses are tested first, so an error response never reaches the
                // success decoding in the else branch.
                !response.status().isSuccessful -> {
                    val status = response.status()
                    try {
                        // Tries to decode the server's error payload; if decoding or the cast
                        // throws, the inner catch still keeps the status, for example a 500 with
                        // an undecodable body gives ErrorResult(e, 500, null).
                        val errorBody = response.body().receive(
                            TypeInfo(ApiErrorDto::class, try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null })
                        ) as ApiErrorDto
                        // A null exception with a non-null errorBody marks an error the server
                        // described, which callers can tell apart from a local decoding failure.
                        ErrorResult(exception = null, statusCode = status.code, errorBody = errorBody)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = status.code, errorBody = null)
                    }
                }

                // Compares the whole status object, and returns before any body is read, so an
                // empty No Content response is never passed to the decoder.
                response.status() == HttpStatusCodes.noContent -> {
                    NoContentResponse(statusCode = response.status().code)
                }

                else -> {
                    try {
                        // The body is received as Unit; if it cannot be decoded or is not Unit,
                        // the cast fails and the catch below turns the success into an ErrorResult
                        // that keeps the success code, such as 200.
                        val body = response.body().receive(
                            TypeInfo(Unit::class, try { typeOf<Unit>() } catch (e: Throwable) { null })
                        ) as Unit
                        SuccessResult(statusCode = response.status().code, data = body)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = response.status().code, errorBody = null)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(exception = e, statusCode = null, errorBody = null)
        }
    }

    /**
     * Looks up locations matching a query with no request body or content type, and decodes a
     * successful response into LocationsDto.
     */
    override suspend fun autocompleteLocation (
        query: String?
    ): HttpResponse {
        return try {
            val client = (clientProvider as HttpClientProvider).client()
            val requestBuilder = RequestBuilder().apply {
                ClientConfigurator.configure(this, "v1/actions/autocomplete/location")
                // The nullable query is handed to setParameter as is, without any check here.
                setParameter("query", query)
                accept(ContentTypes.json)
            }

            val executor = HttpRequestExecutor(
                builder = requestBuilder,
                client = client
            )

            val response: ApiResponse = executor.execute()

            // The status branches are in the same order as in sendAttribute: error first, then No
            // Content, then decoding.
            when {
                !response.status().isSuccessful -> {
                    val status = response.status()
                    try {
                        // Failure to decode the error payload keeps the HTTP status but replaces
                        // errorBody with the caught exception.
                        val errorBody = response.body().receive(
                            TypeInfo(ApiErrorDto::class, try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null })
                        ) as ApiErrorDto
                        ErrorResult(exception = null, statusCode = status.code, errorBody = errorBody)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = status.code, errorBody = null)
                    }
                }

                response.status() == HttpStatusCodes.noContent -> {
                    NoContentResponse(statusCode = response.status().code)
                }

                else -> {
                    // A success whose body is not a LocationsDto is reported as an ErrorResult
                    // with the success status code rather than thrown.
                    try {
                        val body = response.body().receive(
                            TypeInfo(LocationsDto::class, try { typeOf<LocationsDto>() } catch (e: Throwable) { null })
                        ) as LocationsDto
                        SuccessResult(statusCode = response.status().code, data = body)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = response.status().code, errorBody = null)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(exception = e, statusCode = null, errorBody = null)
        }
    }

    /**
     * Sends the registration to v1/actions/register with a JSON body and, like sendAttribute,
     * expects Unit as success data.
     */
    override suspend fun register (
        registration: RegisterTokenDto?
    ): HttpResponse {
        return try {
            val client = (clientProvider as HttpClientProvider).client()
            val requestBuilder = RequestBuilder().apply {
                accept(ContentTypes.json)
                ClientConfigurator.configure(this, "v1/actions/register")
                applyType(ContentType.json)
                // a missing payload is sent as the default empty body
                if (registration == null) {
                    body = DefaultRequestBody
                } else {
                    body = registration
                }
                // The type info names RegisterTokenDto even when the body is the default empty
                // body.
                setTypeInfo(TypeInfo(RegisterTokenDto::class, try { typeOf<RegisterTokenDto>() } catch (e: Throwable) { null }))
                accept(ContentTypes.json)
            }

            val executor = HttpRequestExecutor(
                builder = requestBuilder,
                client = client
            )

            val response: ApiResponse = executor.execute()

            // A non-successful status yields an ErrorResult, a No Content status yields
            // NoContentResponse, and anything else is decoded as Unit.
            when {
                !response.status().isSuccessful -> {
                    val status = response.status()
                    try {
                        val errorBody = response.body().receive(
                            TypeInfo(ApiErrorDto::class, try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null })
                        ) as ApiErrorDto
                        ErrorResult(exception = null, statusCode = status.code, errorBody = errorBody)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = status.code, errorBody = null)
                    }
                }

                response.status() == HttpStatusCodes.noContent -> {
                    NoContentResponse(statusCode = response.status().code)
                }

                else -> {
                    try {
                        // A decoded value that is not Unit makes the cast throw, and the catch
                        // turns it into an ErrorResult carrying the response's status code.
                        val body = response.body().receive(
                            TypeInfo(Unit::class, try { typeOf<Unit>() } catch (e: Throwable) { null })
                        ) as Unit
                        SuccessResult(statusCode = response.status().code, data = body)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = response.status().code, errorBody = null)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(exception = e, statusCode = null, errorBody = null)
        }
    }

    /**
     * Sends the email data to v1/actions/user-info/validate/email; unlike the other body-sending
     * calls, a success is decoded into UserInfoEmailSuggestionDto rather than Unit.
     */
    override suspend fun validateEmail (
        emailInfo: UserInfoEmailDto?
    ): HttpResponse {
        return try {
            val client = (clientProvider as HttpClientProvider).client()
            val requestBuilder = RequestBuilder().apply {
                accept(ContentTypes.json)
                ClientConfigurator.configure(this, "v1/actions/user-info/validate/email")
                applyType(ContentType.json)
                // a missing payload is sent as the default empty body
                if (emailInfo == null) {
                    body = DefaultRequestBody
                } else {
                    body = emailInfo
                }
                // The request type comes from the app.refund2 package, while the response type
                // UserInfoEmailSuggestionDto is resolved in this file's own package because it is
                // not imported.
                setTypeInfo(TypeInfo(UserInfoEmailDto::class, try { typeOf<UserInfoEmailDto>() } catch (e: Throwable) { null }))
                accept(ContentTypes.json)
            }

            val executor = HttpRequestExecutor(
                builder = requestBuilder,
                client = client
            )

            val response: ApiResponse = executor.execute()

            when {
                !response.status().isSuccessful -> {
                    val status = response.status()
                    try {
                        val errorBody = response.body().receive(
                            TypeInfo(ApiErrorDto::class, try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null })
                        ) as ApiErrorDto
                        ErrorResult(exception = null, statusCode = status.code, errorBody = errorBody)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = status.code, errorBody = null)
                    }
                }

                response.status() == HttpStatusCodes.noContent -> {
                    NoContentResponse(statusCode = response.status().code)
                }

                else -> {
                    try {
                        // If the success body does not decode to UserInfoEmailSuggestionDto, the
                        // caller gets an ErrorResult with the 2xx code and the exception instead
                        // of data.
                        val body = response.body().receive(
                            TypeInfo(UserInfoEmailSuggestionDto::class, try { typeOf<UserInfoEmailSuggestionDto>() } catch (e: Throwable) { null })
                        ) as UserInfoEmailSuggestionDto
                        SuccessResult(statusCode = response.status().code, data = body)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = response.status().code, errorBody = null)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(exception = e, statusCode = null, errorBody = null)
        }
    }

    /**
     * Sends the UserInfoDto from app.order2 to v1/actions/user-info/validate and treats any
     * decodable success as Unit data.
     */
    override suspend fun validateUserInfo (
        userInfo: UserInfoDto?
    ): HttpResponse {
        return try {
            val client = (clientProvider as HttpClientProvider).client()
            val requestBuilder = RequestBuilder().apply {
                accept(ContentTypes.json)
                ClientConfigurator.configure(this, "v1/actions/user-info/validate")
                applyType(ContentType.json)
                // a missing payload is sent as the default empty body
                if (userInfo == null) {
                    body = DefaultRequestBody
                } else {
                    body = userInfo
                }
                // Type info is supplied so the builder can serialize the body as UserInfoDto.
                setTypeInfo(TypeInfo(UserInfoDto::class, try { typeOf<UserInfoDto>() } catch (e: Throwable) { null }))
                accept(ContentTypes.json)
            }

            val executor = HttpRequestExecutor(
                builder = requestBuilder,
                client = client
            )

            val response: ApiResponse = executor.execute()

            // The same three-way status branch as the other methods, so callers handle this result
            // with the same type checks.
            when {
                !response.status().isSuccessful -> {
                    val status = response.status()
                    try {
                        val errorBody = response.body().receive(
                            TypeInfo(ApiErrorDto::class, try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null })
                        ) as ApiErrorDto
                        ErrorResult(exception = null, statusCode = status.code, errorBody = errorBody)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = status.code, errorBody = null)
                    }
                }

                response.status() == HttpStatusCodes.noContent -> {
                    NoContentResponse(statusCode = response.status().code)
                }

                else -> {
                    try {
                        // Receiving Unit still consumes the response body, and a decoding failure
                        // becomes an ErrorResult with the success code.
                        val body = response.body().receive(
                            TypeInfo(Unit::class, try { typeOf<Unit>() } catch (e: Throwable) { null })
                        ) as Unit
                        SuccessResult(statusCode = response.status().code, data = body)
                    } catch (e: Exception) {
                        ErrorResult(exception = e, statusCode = response.status().code, errorBody = null)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown here as in every other method of this class.
            throw e
        } catch (e: Exception) {
            // Covers failures before any status is known, such as building the request or
            // executing it, so statusCode stays null.
            ErrorResult(exception = e, statusCode = null, errorBody = null)
        }
    }

}
