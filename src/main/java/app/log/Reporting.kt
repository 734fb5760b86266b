package app.log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import timber.log.Timber

/**
 * Logs [message]; an error is also recorded to Crashlytics (as UiHelpers.logAndReport does), when the Firebase app
 * has been started.
 */
fun logAndReport(message: String, isError: Boolean) {
    Timber.d(message)
    if (isError) {
        runCatching { Firebase.crashlytics.recordException(Throwable(message)) }
    }
}

/** Logs [message] and, unless [isError] is false, reports it (the boost and state holders' `reportError(..)`). */
fun reportError(message: String, isError: Boolean = true) {
    logAndReport(message, isError)
}
