/*
 * Failure that holds the throwable behind an unexpected error.
 */
package app.response

data class UnexpectedError(val exception: Throwable) : ApiFailure()
