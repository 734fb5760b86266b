/*
 * Success outcome of an HTTP call, pairing the status code with untyped response data.
 */
package api.client

data class SuccessResult(val statusCode: Int, val data: Any?):HttpResponse() {
    override fun toString(): String = "Success(statusCode=$statusCode, data=$data)"
}
