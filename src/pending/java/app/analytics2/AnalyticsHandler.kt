package app.analytics2

import gu.i_2
import hu.b_2

/**
 * Serves both as i_2 and as a thread's uncaught-exception handler.
 */
class AnalyticsHandler(private val analytics: b_2) : i_2,
    Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun a(postHog: gu.b_2) {
        // Throws if p has not been set.
        analytics.p!!
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Uncaught exceptions are passed on to the previous default handler.
        previousHandler?.uncaughtException(thread, throwable)
    }
}
