package app.http.types

import io.ktor.http.HttpStatusCode

/** The request content types: json = ktor ContentType.Application.Json. */
object ContentType {
    val json = io.ktor.http.ContentType.Application.Json
}

/** The accepted content types: json = ContentType.Application.Json, form = ContentType.Application.FormUrlEncoded. */
object ContentTypes {
    val json = io.ktor.http.ContentType.Application.Json
    val form = io.ktor.http.ContentType.Application.FormUrlEncoded
}

/** Status codes as app.api.ResponseStatus: noContent = ktor HttpStatusCode.NoContent. */
object HttpStatusCodes {
    val noContent = app.api.ResponseStatus(HttpStatusCode.NoContent.value)
}
