package app.failures

import app.log.UiHelpers

/** Logs [error] after [message]; [report] reports it too (as logging.logException). */
fun logFailure(message: String, error: Throwable, report: Boolean) = UiHelpers.logAndReport("$message$error", report)
