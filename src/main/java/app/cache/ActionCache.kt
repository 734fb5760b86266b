package app.cache

/** The parameters that a tracked event's builder block (AnalyticsTracker.track) puts together. */
class ActionCache {
    val params: MutableMap<String, Any?> = LinkedHashMap()
}
