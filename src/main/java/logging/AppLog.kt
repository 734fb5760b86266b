package logging

import timber.log.Timber

/** The app's log (Timber, as [Logger]): a message with its cause's text, as an error or a warning. */
object AppLog {
    fun log(message: String, detail: String?, isError: Boolean) {
        if (isError) Timber.e(message + detail) else Timber.w(message + detail)
    }
}
