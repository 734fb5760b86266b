package logging

import app.log.logAndReport
import timber.log.Timber

/**
 * The app's debug log (Timber). Code logs through the companion (`Logger.info(..)`) or through an instance
 * (`Logger.instance.log(..)`, the network gateway's `logger.d(..)`).
 */
open class Logger {
    fun d(message: String) {
        Timber.d(message)
    }

    fun log(message: String) {
        Timber.d(message)
    }

    companion object {
        @JvmStatic
        val instance: Logger = Logger()

        @JvmStatic
        fun debug(message: String) {
            Timber.d(message)
        }

        @JvmStatic
        fun info(message: String) {
            Timber.i(message)
        }

        @JvmStatic
        fun e(message: String) {
            Timber.e(message)
        }

        /** Logs [message]; with [report] it is also reported as an error (logAndReport). */
        @JvmStatic
        fun log(message: String, report: Boolean) {
            logAndReport(message, report)
        }
    }
}
