/*
 * Sends a coupon recovery request carrying the given code and turns every outcome into a result
 * object instead of throwing. The request is configured for the recovery path, run through an
 * executor on the client taken from the ApiClient, and its status picks the branch. The no-content
 * status gives NoContentResponse, another successful status has its body read as CouponsDto, and a
 * failure status has its body read as ApiErrorDto.
 */
package app.coupon

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult

import app.http.ClientConfigurator
import app.http.RequestBuilder

import app.http.exec.HttpRequestExecutor

import kotlin.reflect.typeOf

import app.http.types.HttpStatusCodes

import reflection.TypeInfo

class CouponRecoveryRepository(val client: ApiClient) :
    CouponRepository {

    override suspend fun recoverCoupon(code: String): HttpResponse {

        // Any exception before a status exists, including a client that is not an
        // HttpClientProvider, ends in the outer catch as ErrorResult with neither status nor body.
        return try {

            val httpClient = (client as HttpClientProvider).client()

            val request = RequestBuilder()
            ClientConfigurator.configure(request, "v3/coupons/recovery")
            request.setParameter("couponCode", code)

            val httpResponse = HttpRequestExecutor(
                request,
                httpClient
            ).execute()

            val statusCode = httpResponse.status()

            if (statusCode.isSuccessful) {

                if (statusCode == HttpStatusCodes.noContent) {

                    NoContentResponse(statusCode.code)
                } else {

                    try {

                        // If the reified type cannot be built, TypeInfo gets a null type and
                        // decoding has only the class to go on.
                        val bodyType = try {
                            typeOf<CouponsDto>()
                        } catch (e: Throwable) {
                            null
                        }

                        val body = httpResponse.body()
                            .receive(TypeInfo(CouponsDto::class, bodyType)) as CouponsDto

                        SuccessResult(statusCode.code, body)

                    } catch (ex: Exception) {

                        // A body that fails to decode still reports the successful status code,
                        // with the exception in place of a body.
                        ErrorResult(ex, statusCode.code, null)
                    }
                }

            } else {

                try {

                    val errorType = try {
                        typeOf<ApiErrorDto>()
                    } catch (e: Throwable) {
                        null
                    }

                    val errorBody = httpResponse.body()
                        .receive(TypeInfo(ApiErrorDto::class, errorType)) as ApiErrorDto

                    // A readable error body gives a result with no exception but with both the
                    // status and the decoded body; an unreadable one falls to the catch below and
                    // keeps only the status.
                    ErrorResult(null, statusCode.code, errorBody)

                } catch (ex: Exception) {

                    ErrorResult(ex, statusCode.code, null)
                }
            }

        } catch (ex: Exception) {

            ErrorResult(ex, null, null)
        }
    }
}
