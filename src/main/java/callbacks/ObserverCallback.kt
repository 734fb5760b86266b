package callbacks

import snapshots.StateObserver

/** The state observer's notification callback (app.assetview.ActionDispatcher kind 16): sends its notifications. */
class ObserverCallback(private val observer: StateObserver, private val kind: Int) : () -> Unit {
    override fun invoke() = observer.sendNotifications()
}
