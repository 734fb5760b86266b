package app.errors

import api.client.ErrorCode
import api.client.ErrorResult
import app.response.ApiError
import app.response.CouponInvalid
import app.response.DomainError
import app.response.ErrorDomainModel
import app.response.UnexpectedError
import app.response.Unsupported

/**
 * A failed API call as an [ApiError]: a decoded error body becomes a DomainError (an invalid coupon as CouponInvalid,
 * any other code as Unsupported, each keeping the code's name), else an UnexpectedError holding the exception, or an
 * IllegalStateException naming the status when there is none.
 */
fun ErrorResult.toApiResult(): ApiError {
    val body = errorBody
    if (body != null) {
        val kind = if (body.code == ErrorCode.INVALID_COUPON) CouponInvalid(body.code.name) else Unsupported(body.code.name)
        return ApiError(DomainError(ErrorDomainModel(kind, body.message)))
    }
    return ApiError(UnexpectedError(exception ?: IllegalStateException("API error (status=$statusCode)")))
}
