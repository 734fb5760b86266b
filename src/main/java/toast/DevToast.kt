package toast

import android.util.Log

/**
 * A message meant for the developers (a failed lookup the user never sees): written to the log when [show] is set.
 * Returns the message, so that it can stand as a failure's message (`requireNotNull(x) { "...".sendAsDevToast(true) }`).
 */
fun String.sendAsDevToast(show: Boolean): String {
    if (show) Log.w("DevToast", this)
    return this
}
