package app.network

/** The answer of a call of UploadManager's upload API ([app.uploadapi.UploadApi]): [ApiSuccess] or [ApiFailure]. */
sealed class NetworkResult<out T>

data class ApiSuccess<out T>(val data: T) : NetworkResult<T>()

data class ApiFailure(val error: NetworkError) : NetworkResult<Nothing>()

/** Why a call failed: the server refused it ([ServerError]) or it could not be made ([ExceptionError]). */
sealed class NetworkError

data class ServerError(val body: ErrorBody) : NetworkError()

data class ExceptionError(val throwable: Throwable) : NetworkError()

/** The server's refusal: its status and message. */
data class ErrorBody(val code: Int, val message: String?)
