/*
 * Failure that wraps a domain error model; toResult turns it into an Exception message.
 */
package app.response

data class DomainError(val error: ErrorDomainModel) : ApiFailure()
