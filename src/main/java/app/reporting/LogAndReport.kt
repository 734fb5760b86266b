package app.reporting

import app.log.UiHelpers

/** Logs [message]; [report] reports it too (UiHelpers.logAndReport). */
fun logAndReport(message: String, report: Boolean) = UiHelpers.logAndReport(message, report)
