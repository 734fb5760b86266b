package logging

import app.log.UiHelpers

/** Logs [e] after [message]; [report] reports it too. */
fun logException(message: String, e: Throwable, report: Boolean) = UiHelpers.logAndReport("$message$e", report)
