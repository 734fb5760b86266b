/*
 * Appends values of any type under one Ktor header name, each as its toString text, so nulls
 * become "null".
 */
package builders

import io.ktor.http.HeadersBuilder

fun HeadersBuilder.appendAll(name: String, values: List<*>) = appendAll(name, values.map { it.toString() })
