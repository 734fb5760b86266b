package app.http.content

/** The empty request body: ktor's io.ktor.client.utils.EmptyContent. */
val DefaultRequestBody = io.ktor.client.utils.EmptyContent
