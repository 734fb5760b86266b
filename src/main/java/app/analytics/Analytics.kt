package app.analytics

/** The gallery view model's analytics: the tracker its state holder reports each new state to. */
typealias Analytics = AnalyticsTracker
