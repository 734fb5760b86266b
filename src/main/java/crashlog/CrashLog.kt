package crashlog

import app.log.UiHelpers

/** The crash log: hands on to [UiHelpers.logAndReport] ([addLog] reports it too). */
object CrashLog {
    fun log(message: String, addLog: Boolean) = UiHelpers.logAndReport(message, addLog)
}
