package app.logging

import timber.log.Timber

/** The app's debug log (Timber). */
object AppLogger {
    fun log(message: String) = Timber.d(message)
}
