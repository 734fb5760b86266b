package app.events

/** A screen entry as AnalyticsTracker logs it: the route's tracked screen name and its parameters. */
data class ScreenViewEvent(val screenName: String, val params: Map<String, String>)
