/*
 * Failure outcome of an HTTP call, with optional exception, status code and error body.
 */
package api.client

data class ErrorResult(val exception: Throwable? = null, val statusCode: Int? = null, val errorBody: ApiErrorDto? = null) :
    HttpResponse() {
    override fun toString(): String =
        "Error(exception=$exception, statusCode=$statusCode, errorBody=$errorBody)"
}
