/*
 * Font UI state holding the error; the selector screen closes on it.
 */
package app.font2

data class Failure(val throwable: Throwable) : FontUiState()
