package app.reporting

import app.log.UiHelpers

/** Logs an error as the push service reports it: [prefix] and [message], reported when [report] (UiHelpers.logAndReport). */
object HashHelper {
    fun logError(prefix: String, message: String?, report: Boolean) = UiHelpers.logAndReport(prefix + message, report)
}
