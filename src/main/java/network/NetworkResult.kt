package network

/** The answer of an order call: the data, or the HTTP error or exception that stopped it. */
sealed interface NetworkResult<out T>

data class NetworkSuccess<T>(val data: T) : NetworkResult<T>

data class NetworkFailure(val error: NetworkError) : NetworkResult<Nothing>

sealed interface NetworkError

data class NetworkException(val throwable: Throwable) : NetworkError

data class HttpError(val response: HttpErrorResponse) : NetworkError

data class HttpErrorResponse(val code: Int, val message: String)
