package app.response

data class ApiError(
    val type: ApiFailure
) : ApiResult() {
    /**
     * Prints as Error(type=...), without the ApiError class name.
     */
    override fun toString(): String = "Error(type=$type)"
}
