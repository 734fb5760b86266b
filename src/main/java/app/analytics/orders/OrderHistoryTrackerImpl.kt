package app.analytics.orders

/** The app's tracker as the order history's view model holds it (`tracker.analytics.logEvent(..)`). */
typealias OrderHistoryTrackerImpl = app.analytics3.AnalyticsEventLogger
