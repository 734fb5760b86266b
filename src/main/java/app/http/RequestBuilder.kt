package app.http

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo

/**
 * A request as the API clients set it up, over ktor's HttpRequestBuilder ([request]): accept = the
 * Accept header, applyType = contentType(), body with setTypeInfo = setBody(body, TypeInfo),
 * setParameter = a URL query parameter (none for null).
 */
class RequestBuilder {
    val request = HttpRequestBuilder()

    var body: Any = EmptyContent

    private var typeInfo: TypeInfo? = null

    fun accept(type: ContentType) {
        request.headers[HttpHeaders.Accept] = type.toString()
    }

    fun applyType(type: ContentType) = request.contentType(type)

    fun setTypeInfo(info: TypeInfo) {
        typeInfo = info
    }

    fun setParameter(name: String, value: Any?) {
        if (value != null) request.url.parameters.append(name, value.toString())
    }

    /** The ktor request to send: one with a body goes as POST, one without as GET. */
    fun build(): HttpRequestBuilder {
        // Read here: inside request.apply, `body` would name the ktor builder's own (empty) body.
        val payload = body
        val type = typeInfo
        return request.apply {
            if (payload is EmptyContent && type == null) {
                method = HttpMethod.Get
            } else {
                method = HttpMethod.Post
                if (type == null || payload is EmptyContent) setBody(payload) else setBody(payload, type)
            }
        }
    }
}

/** Points a request at [path], relative to the API base address the client's default request sets. */
object ClientConfigurator {
    fun configure(builder: RequestBuilder, path: String) = builder.request.url(path)
}
