/*
 * Wraps an observer delegate in a weak reference and forwards invalidations to it while it lives.
 * Once the delegate has been collected, the next invalidation removes this wrapper from the
 * tracker's map under the tracker's lock and may run a TrackerTask.
 */
package app.compose.helpers

import java.lang.ref.WeakReference
import kotlin.concurrent.withLock
import runner.BlockingRunner

/** Forwards invalidations to a weakly held delegate and unregisters itself once that delegate is gone. */
class WeakObserver(
    val tracker: InvalidationTracker,
    delegate: ObserverDelegate,
) : InvalidationObserver(delegate.tableNames) {
    val delegateRef: WeakReference<InvalidationObserver> = WeakReference(delegate)

    override fun onInvalidated(tables: Set<String>) {
        val delegate = delegateRef.get()
        if (delegate == null) {
            val lock = tracker.observerMapLock
            val removed = lock.withLock { tracker.observerMap.remove(this) }
            // A null result means the entry was already gone, so the cleanup runs once.
            if (removed != null) {
                val tableIds = removed.tableIds
                if (tracker.liveDataScope.lockedOps.getTablesToLock(tableIds)) {
                    BlockingRunner.run(TrackerTask(tracker, null, 1))
                }
            }
            return
        }
        delegate.onInvalidated(tables)
    }
}
