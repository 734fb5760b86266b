package api.client

/**
 * The outcome of a call to the app's API: SuccessResult (a body), NoContentResponse (204) or ErrorResult.
 */
sealed class HttpResponse

/**
 * A success without a body.
 */
data class NoContentResponse(val statusCode: Int) : HttpResponse()

/**
 * The name some callers give to SuccessResult.
 */
typealias SuccessResponse = SuccessResult

/** The name ProductsLoader gives [HttpResponse], with the type of its success body. */
@Suppress("unused")
typealias ApiResult<T> = HttpResponse

/** The name ProductsLoader gives [NoContentResponse]. */
typealias NoContentResult = NoContentResponse
