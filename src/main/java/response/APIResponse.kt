package response

import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult

/**
 * Outcome of a local (database or key-value storage) call that returns a value: [Success] holding the value,
 * [Done] for a call without one, or [LocalErrorResponse] holding what was thrown. The repositories catch every
 * Throwable into a LocalErrorResponse and never rethrow it.
 */
sealed interface APIResponse<out T>

/**
 * Outcome of a local call that returns nothing: [Done], or [LocalErrorResponse] (also named [ResponseError]).
 */
sealed interface ResponseBase

data class Success<out T>(val data: T) : APIResponse<T>

/** A local call that returns nothing succeeded. */
data object Done : APIResponse<Unit>, ResponseBase

data class LocalErrorResponse(val throwable: Throwable) : APIResponse<Nothing>, ResponseBase

/** The name that reads use for a [LocalErrorResponse]. */
typealias FailureResponse = LocalErrorResponse

/** The name that writes returning [ResponseBase] use for a [LocalErrorResponse]. */
typealias ResponseError = LocalErrorResponse

/** The value of a successful backend call, or null for an [ApiError] (its cause is dropped). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> ApiResult<*>.valueOrNull(): T? = when (this) {
    is SuccessResult -> value as? T
    is ApiError -> null
}
