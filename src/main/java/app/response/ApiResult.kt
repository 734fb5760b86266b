package app.response

/** Outcome of a backend call: a SuccessResult holding the value, or an ApiError. */
sealed class ApiResult

/** Why a backend call failed: an UnexpectedError (exception) or a DomainError (decoded error model). */
sealed class ApiFailure

data class SuccessResult(val value: Any?) : ApiResult()
