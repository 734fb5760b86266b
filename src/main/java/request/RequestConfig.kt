package request

/** Ktor's ContentType under the name app.flow4.EncodingCollector gives it (as app.http.RequestConfig does). */
typealias RequestConfig = io.ktor.http.ContentType
