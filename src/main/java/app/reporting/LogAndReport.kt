package app.reporting

import app.log.logAndReport as log

/** Logs [message]; [report] reports it too (app.log.logAndReport). */
fun logAndReport(message: String, report: Boolean) = log(message, report)
