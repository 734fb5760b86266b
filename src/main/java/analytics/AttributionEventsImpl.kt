package analytics

/** The name the install-referrer reporters give the app's tracker. */
typealias AttributionEventsImpl = app.analytics3.AnalyticsEventLogger
