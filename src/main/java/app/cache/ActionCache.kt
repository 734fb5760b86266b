package app.cache

/**
 * The parameters an event gets while AnalyticsTracker.track runs its builder (`ActionCache().apply(builder)`);
 * [params] is snapshotted into the queued [TrackEvent]. Written from that caller: no builder in the first commit
 * shows more than the map.
 */
class ActionCache {
    val params: MutableMap<String, Any?> = mutableMapOf()
}
