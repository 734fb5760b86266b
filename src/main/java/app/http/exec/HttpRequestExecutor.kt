package app.http.exec

import app.api.ApiResponse
import app.http.RequestBuilder
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement

/** Sends a built request through the client: ktor's HttpStatement(builder, client).execute(). */
class HttpRequestExecutor(private val builder: RequestBuilder, private val client: HttpClient) {
    suspend fun execute(): ApiResponse = ApiResponse(HttpStatement(builder.build(), client).execute())
}
