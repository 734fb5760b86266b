package api

/**
 * The name the decompiled API continuations and error handler give Ktor's response.
 * - ApiResponse = io.ktor.client.statement.HttpResponse (the response a suspended call holds).
 * Java files name the real class.
 */
typealias ApiResponse = io.ktor.client.statement.HttpResponse
