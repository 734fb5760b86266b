package u1

import app.api.ResponseBody
import app.http.RequestBuilder
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode

/**
 * ktor's HttpStatement, as gj.ApiRequestExecutor sends its request (the decompiled code names it here, beside the
 * Compose names): execute() = HttpStatement(builder.build(), client).execute(); the response's status() =
 * HttpResponse.status, call().receive(info) = HttpClientCall.body(info) (app.api.ResponseBody).
 */
class HttpRequestExecutor(private val builder: RequestBuilder, private val client: HttpClient) {
    suspend fun execute(): Response = Response(HttpStatement(builder.build(), client).execute())

    class Response(private val response: HttpResponse) {
        fun status(): HttpStatusCode = response.status

        fun call(): ResponseBody = ResponseBody(response.call)
    }
}
