package app.ui.common

import app.log.UiHelpers

/** Logs an error, reported when [report] (UiHelpers.logAndReport). */
object LogUtils {
    fun logError(message: String, report: Boolean) = UiHelpers.logAndReport(message, report)
}
