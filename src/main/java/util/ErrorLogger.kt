package util

import app.log.UiHelpers

/** Logs a message and, with [report], reports it (UiHelpers.logAndReport). */
object ErrorLogger {
    fun logAndReport(message: String, report: Boolean) = UiHelpers.logAndReport(message, report)
}
