package message

import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType as ktorContentType

/** Ktor's io.ktor.http.contentType(ContentType): sets the Content-Type header of the request being built. */
fun HttpMessageBuilder.contentType(type: ContentType) = ktorContentType(type)
