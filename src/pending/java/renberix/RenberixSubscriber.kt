package renberix

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResult
import kotlin.reflect.typeOf

class RenberixSubscriber(private val client: ApiClient) :
    SubscriberApi {

    suspend fun subscribe(
        body: OptInDto? = null,
    ): NoContentResponse<Unit> {
        // Any exception while building or sending the request becomes an ErrorResult with no
        // response code.
        return try {
            val httpClient = (client as HttpClientProvider).httpClient()
            val request = vw.c_2()
            request.b(zw.t_2.c)
            vw.d_2.a(request, "v1/renberix/subscribe")
            bc.a_2.l(request, zw.b_2.a)
            // A null body sends cx.b_2.a as the payload, still tagged with the OptInDto type.
            when (body) {
                null -> {
                    request.d = cx.b_2.a
                    request.a(
                        kx.a_2(
                            OptInDto::class,
                            try { typeOf<OptInDto>() } catch (e: Throwable) { null },
                        ),
                    )
                }
                else -> {
                    request.d = body
                    request.a(
                        kx.a_2(
                            OptInDto::class,
                            try { typeOf<OptInDto>() } catch (e: Throwable) { null },
                        ),
                    )
                }
            }
            request.b(zw.t_2.c)
            val httpResponse = u1.a1_2(request, httpClient).k()
            // The true branch builds a success-side result; otherwise the response body is read as
            // ApiErrorDto.
            when (com.bumptech.glide.c_2.w(httpResponse.b())) {
                true -> {
                    when (httpResponse.b()) {
                        // This status gives a NoContentResponse without reading the body.
                        zw.w_2.c -> {
                            NoContentResponse(
                                responseCode = httpResponse.b().a,
                            )
                        }
                        else -> {
                            // A body that cannot be read as Unit becomes an ErrorResult that keeps
                            // the status code.
                            try {
                                SuccessResult(
                                    responseCode = httpResponse.b().a,
                                    value = httpResponse.O().a(
                                        kx.a_2(
                                            Unit::class,
                                            try { typeOf<Unit>() } catch (e: Throwable) { null },
                                        ),
                                    ) as Unit,
                                )
                            } catch (ex: Exception) {
                                ErrorResult<NoContentResponse<Unit>>(
                                    exception = ex,
                                    responseCode = httpResponse.b().a,
                                    errorBody = null,
                                )
                            }
                        }
                    }
                }
                else -> {
                    // If the error body cannot be parsed, the exception is reported with the
                    // status and a null errorBody.
                    try {
                        ErrorResult(
                            exception = null,
                            responseCode = httpResponse.b().a,
                            errorBody = httpResponse.O().a(
                                kx.a_2(
                                    ApiErrorDto::class,
                                    try { typeOf<ApiErrorDto>() } catch (e: Throwable) { null },
                                ),
                            ) as ApiErrorDto,
                        )
                    } catch (ex: Exception) {
                        ErrorResult<NoContentResponse<Unit>>(
                            exception = ex,
                            responseCode = httpResponse.b().a,
                            errorBody = null,
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Reaching here may mean no response was received, so the code is left null.
            ErrorResult<NoContentResponse<Unit>>(
                exception = ex,
                responseCode = null,
                errorBody = null,
            )
        }
    }

}
