package app.response

data class ApiError(
    val code: ApiFailure
) : ApiResult<Nothing>() {
    /** The name most callers read [code] by. */
    val type: ApiFailure get() = code

    /**
     * Prints as Error(type=...), without the ApiError class name.
     */
    override fun toString(): String = "Error(type=$type)"
}
