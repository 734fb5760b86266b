package app.failures

import app.log.logAndReport as log

/** Logs [error] after [message]; [report] reports it too (as logging.logException, with app.log.logAndReport). */
fun logFailure(message: String, error: Throwable, report: Boolean) = log("$message$error", report)
