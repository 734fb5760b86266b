/*
 * An ArrayList of views that calls each registered listener's onViewChanged with true when add is
 * called and with false after removeAt; its other overrides only defer to ArrayList.
 */
package app.views

import android.view.View

class ViewTrackingList(private val listeners: ViewListenerHolder) : ArrayList<View>() {

    override fun add(element: View): Boolean {
        // Listeners run before the insert, so one that throws keeps the view out of the list.
        listeners.listeners.forEach { it.callback.onViewChanged(element, true) }
        return super.add(element)
    }

    override fun contains(element: View): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: View): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: View): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: View): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): View {
        return super.removeAt(index).apply { listeners.listeners.forEach { it.callback.onViewChanged(this, false) } }
    }
}
