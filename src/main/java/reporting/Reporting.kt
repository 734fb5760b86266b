package reporting

import app.log.UiHelpers

/** logAndReport(message, report) and Throwable.reportThrowable(), as the install-referrer listener calls them: UiHelpers'. */
fun logAndReport(message: String, report: Boolean) = UiHelpers.logAndReport(message, report)

fun Throwable.reportThrowable() = UiHelpers.reportThrowable(this)
