package app.response

/** Outcome of a backend call: a SuccessResult (also named ApiSuccess) holding the value, or an ApiError. */
sealed class ApiResult<out T> {
    /** Runs [action] with the value of a success; answers this result. */
    inline fun onSuccess(action: (T) -> Unit): ApiResult<T> = also { if (it is SuccessResult) action(it.data) }

    /** Runs [action] with the failure of an error; answers this result. */
    inline fun onError(action: (ApiFailure) -> Unit): ApiResult<T> = also { if (it is ApiError) action(it.type) }

    companion object {
        /** A backend answer as an ApiResult: a SuccessResult of its body (Unit for 204), else an ApiError of its failure. */
        fun production(response: api.client.HttpResponse): ApiResult<*> = when (response) {
            is api.client.SuccessResult -> SuccessResult(response.data)
            is api.client.NoContentResponse -> SuccessResult(Unit)
            is api.client.ErrorResult -> ApiError(UnexpectedError(response.exception ?: IllegalStateException("API error (status=${response.statusCode})")))
        }
    }
}

/** Why a backend call failed: an UnexpectedError (exception) or a DomainError (decoded error model). */
sealed class ApiFailure

data class SuccessResult<out T>(val data: T) : ApiResult<T>() {
    /** The name some callers read [data] by. */
    val value: T get() = data
}

/** The name some callers give to [SuccessResult]. */
typealias ApiSuccess<T> = SuccessResult<T>
