package execution

import app.http.RequestBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode

/**
 * ktor's HttpStatement, as the surveys source sends its request: execute() = HttpStatement(builder.build(),
 * client).execute(); the response's status() = HttpResponse.status, call() = HttpResponse.call.
 */
class HttpRequestExecutor(private val builder: RequestBuilder, private val client: HttpClient) {
    suspend fun execute(): Response = Response(HttpStatement(builder.build(), client).execute())

    class Response(private val response: HttpResponse) {
        fun status(): HttpStatusCode = response.status

        fun call(): HttpClientCall = response.call
    }
}
