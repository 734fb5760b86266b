package debuglog

import android.util.Log

/** The debug log (logcat). */
object DebugLog {
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
