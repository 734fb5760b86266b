package app.analytics3

/**
 * The app's tracker as PelreDorApp holds it (app.tracker) and its callers use it: they log named
 * events with their parameters through logger (also read as eventLogger) and flush the queued
 * events when the app goes to the background. The first commit registers it in Koin bound to
 * AttributionEvents, whose one implementation, AnalyticsEventLogger, queues events through
 * AnalyticsSender; that chain is not in the build yet.
 */
class AttributionEventsImpl(val logger: EventLogger) {
    val eventLogger: EventLogger
        get() = logger

    fun flush() = logger.flush()

    /** Queues named events (AnalyticsSender.enqueueLog) and sends the queue on flush. */
    interface EventLogger {
        fun logEvent(name: String, params: Map<String, Any?>)

        fun flush()
    }
}
