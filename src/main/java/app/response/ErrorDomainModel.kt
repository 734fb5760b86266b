/*
 * Pairs an error kind with a message to describe a domain failure.
 */
package app.response

data class ErrorDomainModel(val code: ErrorKind, val message: String)
