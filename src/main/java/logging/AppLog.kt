package logging

import android.util.Log

/** The app's log: a message with its cause's text, as an error or a warning. */
object AppLog {
    fun log(message: String, detail: String?, isError: Boolean) {
        if (isError) Log.e("AppLog", message + detail) else Log.w("AppLog", message + detail)
    }
}
