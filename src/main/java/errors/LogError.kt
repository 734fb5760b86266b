package errors

import android.util.Log

/** Logs a failure that was caught and not rethrown; [report] marks it as one to report (written to the error log). */
fun logError(message: String, error: Throwable, report: Boolean) {
    if (report) Log.e("logError", message, error) else Log.w("logError", message, error)
}
