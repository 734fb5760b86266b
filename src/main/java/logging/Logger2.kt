package logging

import android.util.Log

/** The monitoring SDK's own log, written to logcat under the tag "Ellarix". */
class Logger2 {
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    /** The same as [debug], as the SDK's settings store (app.settings.SettingsStore) calls it. */
    fun d(message: String) = debug(message)

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    fun log(message: String, error: Throwable?) {
        Log.i(TAG, message, error)
    }

    private companion object {
        const val TAG = "Ellarix"
    }
}
