package app.http

typealias HttpClient = http.HttpClient
typealias HttpStatus = http.HttpStatus

/** ktor's content type under the name app.http's copies give it (TextContent's contentType). */
typealias RequestConfig = io.ktor.http.ContentType
