/*
 * Handles an uncaught throwable in several steps. It logs the throwable, then saves the session's
 * recent events plus a new error event to the session store as JSON. Last, it passes the throwable
 * to the handler it replaced. When the session state has no session id, nothing is saved, but the
 * previous handler is still called.
 */
package app.tracking

import logging.Logger2
import app.telemetry.model.SessionEvents
import monitoring.MonitoringService

class UncaughtExceptionTracker(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
    private val service: MonitoringService,
    private val logger: Logger2,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        logger.error("Unhandled exception: ${e.message}", e)

        val threadName = t.name
        val threadStack = e.stackTraceToString()
        val errorStore = service.sessionStore
        val serviceLogger = service.logger
        serviceLogger.info("Save error details ...")
        val errorActionEvent = service.eventFactory.createErrorEvent(threadName, threadStack)
        val sessionId = service.sessionState.session

        if (sessionId == null) {
            serviceLogger.error("No session id for client in saveOnError", null)
        } else {
            // Copy the recent events while holding the lock; fall back to no events if it is busy.
            val transport = service.transport
            val lock = transport.lastEventsLock
            val lastEvents = if (lock.tryLock(null)) {
                try {
                    transport.lastEvents.toList()
                } finally {
                    lock.unlock(null)
                }
            } else {
                transport.logger.info("getLastEventsSnapshot: Could not acquire lock, returning empty list")
                emptyList()
            }
            val eventData = lastEvents + errorActionEvent

            // Keeps only the newest 1000 events, for example 1200 recent events plus the error
            // give 1201, and events 202 to 1201 are kept, ending with the error.
            val errorEvents = eventData.takeLast(1000)

            val sessionEvents = SessionEvents(sessionId, errorEvents)

            val jsonObjectString = errorStore.json.encodeToString(SessionEvents.serializer(), sessionEvents)
            // The write is flushed before the previous handler runs, because that handler may end
            // the process.
            errorStore.writer().write(jsonObjectString)
            errorStore.writer().flush()
        }

        // Chaining keeps whatever the replaced handler did, such as the platform's crash handling.
        this@UncaughtExceptionTracker.previousHandler?.uncaughtException(t, e)
    }
}
