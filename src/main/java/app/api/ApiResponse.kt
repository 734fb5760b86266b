package app.api

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

/**
 * An executed call as the action client reads it, over ktor's HttpResponse:
 * status() = HttpResponse.status, body().receive(info) = HttpClientCall.body(info).
 */
class ApiResponse(val response: HttpResponse) {
    fun status(): ResponseStatus = ResponseStatus(response.status.value)

    fun body(): ResponseBody = ResponseBody(response.call)
}

/** A response status: code = HttpStatusCode.value, isSuccessful = HttpStatusCode.isSuccess(). */
data class ResponseStatus(val code: Int) {
    val isSuccessful: Boolean get() = code in 200..299
}

/** A response body read as the given type: receive = HttpClientCall.body(TypeInfo). */
class ResponseBody(private val call: HttpClientCall) {
    suspend fun receive(info: TypeInfo): Any = call.body(info)
}
