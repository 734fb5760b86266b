package app.ui.compose2

import app.ui6.e5

class ItemListStore {
    /**
     * Bumped on every upsert, so even a replaced item gets a new internalId.
     */
    var lastInternalId = 0     // internal ID sequence
    val items = g2.s<ActiveToast>()

    /** Sets the selection of the toast with the given ID */
    fun selectById(id: String) {
        val items = this.items
        val toastIndex = items.indexOfFirst { it.id == id }
        if (toastIndex >= 0) {
            // Does nothing when no item has that ID.
            items[toastIndex] = items[toastIndex].copy(isSelected = true)
        }
    }

    /** Selects all items in the list */
    fun selectAll() {
        val items = this.items
        items.forEachIndexed { index, toast ->
            items[index] = toast.copy(isSelected = true)
        }
    }

    /** Updates or adds the incoming [toast] to the list */
    fun upsertItem(toast: ActiveToast) {
        val items = this.items
        // Update toast data if already present
        val index = items.indexOfFirst { it.id == toast.id }
        val internalId = ++lastInternalId
        if (index >= 0) {
            // A replacement keeps its position but is always unselected.
            items[index] = toast.copy(internalId = internalId, isSelected = false)    // unselected
            return
        }
        // If the toast is new, just append at the end of the queue
        items.add(toast.copy(internalId = internalId))
    }

    fun addMessage(type: tm.k_2, message: String, style: ToastStyle, icon: w2.f_2, duration: e5) {
        // The type name is used as the ID, so a new message of the same type replaces the earlier
        // one.
        upsertItem(ActiveToast(type.name, ToastVisuals(style, icon, message, duration = duration), 0, false))
    }
}
