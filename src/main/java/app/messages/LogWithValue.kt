package app.messages

import app.log.UiHelpers

/** Logs [message] followed by [value]; [report] reports it too. */
fun logWithValue(message: String, value: String, report: Boolean) = UiHelpers.logAndReport("$message$value", report)
