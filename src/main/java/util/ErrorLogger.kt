package util

import app.log.UiHelpers

/** Logs a message and, with [report], reports it (UiHelpers.logAndReport). */
object ErrorLogger {
    fun logAndReport(message: String, report: Boolean) = UiHelpers.logAndReport(message, report)
}

/** logError(message, report) as the pdf generation's failure calls it (app/coroutines2/ContinuationBlock.kt): [ErrorLogger.logAndReport]. */
fun logError(message: String, report: Boolean) = ErrorLogger.logAndReport(message, report)
