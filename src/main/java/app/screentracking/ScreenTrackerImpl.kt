package app.screentracking

/** The screen tracker that NavBarDestinationListener (kind 0) posts to: the app's [app.analytics.AnalyticsTracker]. */
typealias ScreenTrackerImpl = app.analytics.AnalyticsTracker
