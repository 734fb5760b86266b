package analytics

/**
 * The name MainActivity gives the app's tracker (AnalyticsEventLogger, which holds the Firebase wrapper): it logs
 * through eventLogger, sends the queued events when the connection is back and logs tab taps.
 */
typealias FirebaseManagerImpl = app.analytics3.AnalyticsEventLogger
