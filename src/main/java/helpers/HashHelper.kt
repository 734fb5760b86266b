package helpers

import app.log.UiHelpers

/** Logs a failure as the CRM tracker reports it: [prefix] and [message], reported when [report] (UiHelpers.logAndReport). */
object HashHelper {
    fun report(prefix: String, message: String?, report: Boolean) = UiHelpers.logAndReport(prefix + message, report)
}
