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

import common.HttpRequestExecutor

import kotlin.reflect.typeOf

import protocol.HttpMethods
import protocol.HttpStatusCodes

import reflection.TypeInfo

class CouponRecoveryRepository(val client: ApiClient) :
    CouponRepository {

    override suspend fun recoverCoupon(code: String): HttpResponse {

        // Any exception before a status is known, such as a failed request, yields an ErrorResult
        // with no status code.
        return try {

            val httpClient = (client as HttpClientProvider).client()

            val request = RequestBuilder()
            ClientConfigurator.url(request, "v3/coupons/recovery")
            android.support.v4.media.session.a_2.E(request, "couponCode", code)
            request.method(HttpMethods.DEFAULT)

            val httpResponse = HttpRequestExecutor(
                request,
                httpClient
            ).execute()

            val statusCode = httpResponse.status

            if (com.bumptech.glide.c_2.w(statusCode)) {

                // A 204 response carries no body, so none is read.
                if (statusCode == HttpStatusCodes.NO_CONTENT) {

                    NoContentResponse(statusCode.code)
                } else {

                    try {

                        // If typeOf fails, the body is read with the class alone and a null type.
                        val bodyType = try {
                            typeOf<CouponsDto>()
                        } catch (e: Throwable) {
                            null
                        }

                        val body = httpResponse.apiCall()
                            .readBody(TypeInfo(CouponsDto::class, bodyType)) as CouponsDto

                        SuccessResult(statusCode.code, body)

                    } catch (ex: Exception) {

                        // A body that cannot be read still reports the status, with the exception
                        // in place of a body.
                        ErrorResult(ex, statusCode.code, null)
                    }
                }

            } else {

                // Any other status is read as an ApiErrorDto; if that read fails, the exception is
                // kept instead.
                try {

                    val errorType = try {
                        typeOf<ApiErrorDto>()
                    } catch (e: Throwable) {
                        null
                    }

                    val errorBody = httpResponse.apiCall()
                        .readBody(TypeInfo(ApiErrorDto::class, errorType)) as ApiErrorDto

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
