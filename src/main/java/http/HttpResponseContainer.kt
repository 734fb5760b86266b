/*
 * Pairs a response object with Ktor type info describing the type it should be read as.
 */
package http

import io.ktor.util.reflect.TypeInfo

data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any
)
