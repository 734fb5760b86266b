package app.analytics3

/**
 * The app's tracker as PelreDorApp holds it (app.tracker), registered in Koin bound to AttributionEvents: its
 * callers log named events through logger (also read as eventLogger) and flush the queue when the app goes to
 * the background.
 */
typealias AttributionEventsImpl = AnalyticsEventLogger

/** The same tracker as the catalog's handlers name it (`(analytics as AnalyticsServiceImpl).eventLogger.logEvent(..)`). */
typealias AnalyticsServiceImpl = AnalyticsEventLogger
