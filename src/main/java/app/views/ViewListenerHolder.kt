package app.views

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners that [ViewTrackingList] tells of each view added or removed (declared nowhere; written
 * from its calls: `listeners.listeners.forEach { it.callback.onViewChanged(view, added) }`). A copy-on-write list, so
 * a callback may register or drop a listener while the list is being walked.
 */
class ViewListenerHolder {
    val listeners = CopyOnWriteArrayList<Entry>()

    /** One registration: the [callback] to tell. */
    class Entry(val callback: ViewChangeCallback)
}

/** Told when a view joins (added = true) or leaves (false) the tracked list. */
fun interface ViewChangeCallback {
    fun onViewChanged(view: View, added: Boolean)
}
