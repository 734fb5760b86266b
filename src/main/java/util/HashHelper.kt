package util

import app.log.UiHelpers

/** Failure logging as the GardeVia boost's job handlers call it: [prefix] and [message], reported when [report] (UiHelpers.logAndReport). */
object HashHelper {
    fun logFailure(prefix: String, message: String?, report: Boolean) = UiHelpers.logAndReport(prefix + message, report)
}
