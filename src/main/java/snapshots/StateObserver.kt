package snapshots

import java.util.concurrent.atomic.AtomicReference

/**
 * runtime's SnapshotStateObserver as its apply observer (app.assetview.ActionDispatcher kind 16) reads it: the pending
 * change sets, drainChanges (true when a change concerns an observed scope) and the executor that sends the
 * notifications (callbacks.ObserverCallback).
 */
abstract class StateObserver(val onChangedExecutor: (() -> Unit) -> Unit) {
    val pendingChanges = AtomicReference<Any?>(null)

    abstract fun drainChanges(): Boolean

    abstract fun sendNotifications()
}
