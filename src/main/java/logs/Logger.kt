package logs

import android.util.Log

/** The app's debug log (logcat, tag "PelreDor"). */
object Logger {
    fun debug(message: String) {
        Log.d("PelreDor", message)
    }
}
