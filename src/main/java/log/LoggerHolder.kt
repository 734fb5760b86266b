package log

import timber.log.Timber

/** The install-referrer classes' debug log: d, i and e hand on to Timber's. */
object LoggerHolder {
    fun d(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)

    fun e(message: String) = Timber.e(message)
}
