package app.messages

import app.log.logAndReport as log

/** Logs [message] followed by [value]; [report] reports it too. */
fun logWithValue(message: String, value: String, report: Boolean) = log("$message$value", report)
