package app.errors

import app.log.logAndReport

/** Reports a caught failure: logged, and recorded to Crashlytics when the Firebase app has been started. */
object ErrorReporter {
    fun report(throwable: Throwable) = logAndReport("${throwable::class.java.simpleName}: ${throwable.message}", true)
}
