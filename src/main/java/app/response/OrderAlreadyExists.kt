/*
 * Error kind that carries the raw code of an order that already exists.
 */
package app.response

data class OrderAlreadyExists(val rawCode: String) : ErrorKind()
