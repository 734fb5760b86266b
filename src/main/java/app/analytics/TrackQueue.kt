package app.analytics

import app.cache.Processor
import kotlinx.coroutines.channels.SendChannel

/**
 * The entrance of AnalyticsTracker's queue as its callers name it: the destination listener posts
 * screens (`screenEvents.post`), the state holders dispatch states (`actions.dispatch`). Neither
 * blocks; nothing is queued once the tracker's scope has ended.
 */
class TrackQueue(private val channel: SendChannel<Processor>) {
    fun post(action: Processor) {
        channel.trySend(action)
    }

    fun dispatch(action: Processor) {
        channel.trySend(action)
    }
}
