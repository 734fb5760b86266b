package http

/** Status of an answer from the monitoring service. */
class HttpStatus(val code: Int) {
    fun isSuccess() = code in 200..299

    fun isClientError() = code in 400..499

    fun isForbidden() = code == 403

    fun isRateLimited() = code == 429
}
