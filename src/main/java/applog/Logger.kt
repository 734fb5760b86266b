package applog

import app.logging.AppLogger

/** The push service's debug log (`Logger.shared.log`), handed on to the app's debug log. */
class Logger private constructor() {
    fun log(message: String) = AppLogger.log(message)

    companion object {
        val shared = Logger()
    }
}
