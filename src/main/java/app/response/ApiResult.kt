package app.response

/** Outcome of a backend call: a SuccessResult (also named ApiSuccess) holding the value, or an ApiError. */
sealed class ApiResult<out T>

/** Why a backend call failed: an UnexpectedError (exception) or a DomainError (decoded error model). */
sealed class ApiFailure

data class SuccessResult<out T>(val data: T) : ApiResult<T>() {
    /** The name some callers read [data] by. */
    val value: T get() = data
}

/** The name some callers give to [SuccessResult]. */
typealias ApiSuccess<T> = SuccessResult<T>
