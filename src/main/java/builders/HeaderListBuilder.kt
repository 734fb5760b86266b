package builders

/** ktor's HeadersBuilder, as the request-header lambda of app.assetview.ActionDispatcher kind 17 names it (`appendAll(name, values)`). */
typealias HeaderListBuilder = io.ktor.http.HeadersBuilder

fun HeaderListBuilder.appendAll(name: String, values: List<*>) = appendAll(name, values.map { it.toString() })
